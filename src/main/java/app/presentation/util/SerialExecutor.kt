package app.presentation.util

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

class SerialExecutor(private val delegate: ExecutorService) : Executor {
    /** Set by the VIN scanner when its view goes. */
    val isShutdown = AtomicBoolean(false)

    /**
     * Each command goes straight to the delegate. A command that starts after the flag is set does
     * not run.
     */
    override fun execute(command: Runnable) {
        val runnable = object : Runnable {
            override fun run() {
                if (isShutdown.get()) return
                command.run()
            }
        }

        delegate.execute(runnable)
    }
}
