package app.usecase

/** runInContext under the name the image browser calls it by: the device's images, reported to block. */
suspend fun <P, R> SuspendUseCase<P, R>.getImages(params: P, block: (ResultCallbacks<R>.() -> Unit)?) =
    runInContext(params, block)
