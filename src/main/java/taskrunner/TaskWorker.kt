package taskrunner

import java.util.logging.Level

/** Runs the tasks of a [TaskRunner] until none is left to run. */
class TaskWorker(val taskRunner: TaskRunner) : Runnable {
  override fun run() {
    while (true) {
      // The lock on taskRunner is held only while taking the next task, never while it runs; a
      // null task ends this worker by returning from run().
      val task = synchronized(taskRunner) {
        taskRunner.takeNextTask() ?: return
      }

      val queue = task.queue!!
      var startNanos = -1L

      // The level is read once per task so that a logged start always gets a matching finish or
      // failure line.
      val loggingEnabled = TaskRunner.logger.isLoggable(Level.FINE)

      if (loggingEnabled) {
        startNanos = System.nanoTime()
        TaskLogger.log(task, queue, "starting")
      }

      try {
        TaskRunner.runTask(taskRunner, task)
      } catch (t: Throwable) {
        // The finally block logs the failure even if afterRunFailed itself throws.
        try {
          // Tell the backend that this run failed before the error leaves the worker.
          taskRunner.backend.afterRunFailed(this)
        } finally {
          if (loggingEnabled) {
            TaskLogger.log(task, queue, "failed a run in ${TaskLogger.formatDuration(System.nanoTime() - startNanos)}")
          }
        }

        // Rethrowing ends this worker's loop, so no further tasks run on this thread.
        throw t
      }
      if (loggingEnabled) {
        TaskLogger.log(task, queue, "finished run in ${TaskLogger.formatDuration(System.nanoTime() - startNanos)}")
      }
    }
  }
}
