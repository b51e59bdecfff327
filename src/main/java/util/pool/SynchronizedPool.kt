package util.pool

/**
 * Synchronized pool that caches limited number of instances.
 */
public class SynchronizedPool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {

  /**
   * A private lock keeps outside code that synchronizes on the pool from blocking it. The
   * duplicate check also runs under it.
   */
  private val lock = Any()

  public override fun acquire(): T? {
    synchronized(lock) {
      return super.acquire()
    }
  }

  public override fun release(instance: T): Boolean {
    synchronized(lock) {
      return super.release(instance)
    }
  }
}
