package app.usecase

import kotlin.coroutines.CoroutineContext

suspend fun <P, T> UseCase<P, T>.useCaseFlowResourceSuspend(params: P,
block: ((ResultCallbacks<T>) -> Unit)?, job: CoroutineContext) {

    val source = getSource(params)

    // Without callbacks the flow is still collected, so the work runs but nothing is reported.
    if (block == null) {
        source.collect(ResourceCollector<T>(job, null))
        return
    }

    // Let the caller register its callbacks and report an empty value before the flow emits
    val callbacks = ResultCallbacks<T>()
    block(callbacks)
    callbacks.invokeValue(null)

    val scope= ResourceCollector<T>(job, callbacks)

    source.collect(scope)
}
