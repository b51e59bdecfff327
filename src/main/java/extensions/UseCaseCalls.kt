package extensions

import app.usecase.ResultCallbacks
import app.usecase.UseCase

// The names under which the repair-order list and picker run a flow use case: runInContext of UseCase.

suspend operator fun <P, R> UseCase<P, R>.invoke(params: P, block: (ResultCallbacks<R>.() -> Unit)?) =
    runInContext(params, block)

suspend fun <P, R> handle(useCase: UseCase<P, R>, params: P, block: (ResultCallbacks<R>.() -> Unit)?) =
    useCase.runInContext(params, block)
