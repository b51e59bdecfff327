package app.usecase

import app.model.Result
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Base for use cases whose getSource work runs on Dispatchers.IO.
 */
abstract class SuspendUseCase<in P, out R : Any?> {

    /**
     * Runs the use case with the callbacks that onConfigureListeners sets (a `{ onError { ... } }` block or a
     * handler object): onValue(null) first, then onProgress (Result.Loading), onValue (Result.Success)
     * or onError (Result.Error) with the result.
     */
    suspend fun runInContext(params: P, onConfigureListeners: (ResultCallbacks<@UnsafeVariance R>.() -> Unit)?) {
        // Captured before the switch to IO so onResult runs back on the caller's context.
        val callerContext = coroutineContext
        withContext(Dispatchers.IO) {
            ResourceUseCaseLambda(onConfigureListeners, this@SuspendUseCase, params, callerContext)()
        }
    }

    /**
     * Runs on Dispatchers.IO when called through runInContext.
     */
    abstract suspend fun getSource(input: P): Result<@UnsafeVariance R?>

    companion object {
        /**
         * runInContext called with the use case as its first argument.
         */
        suspend fun <P, R> runInContext(
            useCase: SuspendUseCase<P, R>,
            param: P,
            handler: (ResultCallbacks<R>.() -> Unit)?,
        ) = useCase.runInContext(param, handler)
    }
}
