/*
 * Holds up to maxPoolSize released instances in a fixed array used as a stack. Release pushes at
 * size, and acquire pops the newest instance or returns null when the pool is empty. Releasing an
 * instance that is already held, checked by identity, throws; release returns false when the pool
 * is full.
 */
package util.pool

/**
 * Simple pool that caches a limited number of object.
 */
public open class SimplePool<T : Any>(maxPoolSize: Int) {

  /**
   * A size of zero or below throws IllegalArgumentException during construction.
   */
  private val pool =
      if (maxPoolSize > 0) {
        arrayOfNulls<Any?>(maxPoolSize)
      } else {
        throw IllegalArgumentException("The max pool size must be > 0")
      }
  private var size = 0

  public open fun acquire(): T? {
    return if (size > 0) {
      val lastPooledIndex = size - 1
      val instance = pool[lastPooledIndex] as T
      pool[lastPooledIndex] = null
      size--
      instance
    } else {
      null
    }
  }

  public open fun release(instance: T): Boolean {
    if (isInPool(instance)) {
      throw IllegalStateException("Already in the pool!")
    }
    val added = size < pool.size
    if (added) {
      pool[size] = instance
      size++
    }
    return added
  }

  private fun isInPool(instance: T): Boolean {
    for (i in 0 until size) {
      if (pool[i] === instance) {
        return true
      }
    }
    return false
  }
}
