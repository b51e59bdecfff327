package app.presentation.util

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

class SerialExecutor(private val delegate: ExecutorService) : Executor {
    private val active = AtomicBoolean(false)

    /** The flag under the name the VIN scanner sets when its view goes. */
    val isShutdown: AtomicBoolean
        get() = active

    /**
     * Each command goes straight to the delegate. The flag is cleared after the command ends, even
     * if it throws.
     */
    override fun execute(command: Runnable) {
        val runnable = object : Runnable {
            override fun run() {
                try {
                    command.run()
                } finally {
                    active.getAndSet(false)
                }
            }
        }

        delegate.execute(runnable)
    }
}
