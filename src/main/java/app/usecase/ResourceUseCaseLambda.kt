/*
 * Runs a SuspendUseCase for one input and hands its Result to optional caller-configured
 * callbacks, switching to the given context only to deliver it.
 */
package app.usecase

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

internal class ResourceUseCaseLambda<T, R>(
    private val block: (ResultCallbacks<R>.() -> Unit)?,
    private val useCase: SuspendUseCase<T, R>,
    private val input: T,
    private val coroutineContext: CoroutineContext,
) {

    suspend operator fun invoke() {
        if (block != null) {
            val resultCallbacks = ResultCallbacks<R>()
            block.invoke(resultCallbacks)
            // Runs in the caller's context before getSource, so the callbacks get a null value
            // first.
            resultCallbacks.invokeValue(null)
            val source = useCase.getSource(input = input)
            withContext(coroutineContext) {
                resultCallbacks.executeSourceSuspend(source)
            }
        } else {
            val source = useCase.getSource(input = input)
            withContext(coroutineContext) {
                // With no block the source is still fetched, then passed to executeSourceSuspend
                // on a null receiver.
                null.executeSourceSuspend(source)
            }
        }
    }
}
