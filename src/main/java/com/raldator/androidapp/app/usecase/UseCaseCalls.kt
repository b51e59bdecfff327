package com.raldator.androidapp.app.usecase

import app.usecase.ResultCallbacks
import app.usecase.SuspendUseCase

/**
 * runInContext under the package that this package's callers import, with the use case as its
 * first argument.
 */
suspend fun <P, R> runInContext(
    useCase: SuspendUseCase<P, R>,
    params: P,
    configurator: (ResultCallbacks<R>.() -> Unit)?,
) = useCase.runInContext(params, configurator)
