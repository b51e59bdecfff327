package app.usecase

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Base for use cases whose getSource work runs on Dispatchers.IO.
 */
abstract class SuspendUseCase<in P, out R : Any?> {

    suspend fun runInContext(parameter: P, onResult: (R) -> Unit) {
        // Captured before the switch to IO so onResult runs back on the caller's context.
        val callerContext = coroutineContext
        withContext(Dispatchers.IO) {
            val result = getSource(parameter)
            // The result is handed back on the caller's context
            withContext(callerContext) {
                onResult(result)
            }
        }
    }

    /**
     * Runs on Dispatchers.IO when called through runInContext.
     */
    abstract suspend fun getSource(parameter: P): R
}
