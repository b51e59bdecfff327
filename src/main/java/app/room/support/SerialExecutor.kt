/*
 * Runs submitted commands one at a time on a wrapped executor by queuing each inside a
 * SerialRunnable, which starts the next queued task when it finishes.
 */
package app.room.support

import java.util.ArrayDeque
import java.util.concurrent.Executor

class SerialExecutor(val executor: Executor) : Executor {
    val tasks = ArrayDeque<Runnable>()
    var active: Runnable? = null
    val lock: Any = Any()

    // Runs the next queued task, if any, on the wrapped executor.
    fun scheduleNext() {
        synchronized(lock) {
            tasks.poll().also {
                active = it
            }?.let(executor::execute)
        }
    }

    override fun execute(command: Runnable) {
        synchronized(lock) {
            tasks.offer(SerialRunnable(command, this))
            // A task is started here only when none is active; otherwise the running task's
            // scheduleNext picks it up later.
            if (active == null) {
               scheduleNext()
            }
        }
    }
}
