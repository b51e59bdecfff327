package app.usecase

import app.model.Result
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Hands each result of a use case's flow to the callbacks (none when null), on the given context.
 */
class ResourceCollector<T>(
    private val context: CoroutineContext,
    private val callbacks: ResultCallbacks<T>?,
) : FlowCollector<Result<T>> {

    override suspend fun emit(value: Result<T>) {
        withContext(context) {
            callbacks.executeSourceSuspend(value)
        }
    }
}
