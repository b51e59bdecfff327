package app.usecase

/**
 * runInContext under the name the image browser's view model calls it by: runs the use case with
 * params and hands its result to the callbacks set up by block.
 */
suspend fun <P, R> SuspendUseCase<P, R>.getImages(params: P, block: (ResultCallbacks<R>.() -> Unit)?) =
    runInContext(params, block)
