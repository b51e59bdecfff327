/*
 * Runs its command, then starts the executor's next task even if the command threw.
 */
package app.room.support

class SerialRunnable(
    val command: Runnable,
    val executor: SerialExecutor
) : Runnable {

    override fun run() = try {
        command.run()
    } finally {
        executor.scheduleNext()
    }

}
