/*
 * The call styles below differ only in name and receiver: each passes params and the callback
 * configurator on unchanged, and the receiver's type (SuspendUseCase, UseCase or a Flow-returning
 * AbstractUseCase) decides which runInContext runs.
 */
package usecase

import app.usecase.AbstractUseCase
import app.usecase.ResultCallbacks
import app.usecase.SuspendUseCase
import app.usecase.UseCase
import app.usecase.runInContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// The names under which the screens run a use case; each is runInContext of its base class.

/**
 * runInContext called with the use case as its first argument.
 */
suspend fun <P, R> runInContext(
    useCase: SuspendUseCase<P, R>,
    params: P,
    configurator: (ResultCallbacks<R>.() -> Unit)?,
) = useCase.runInContext(params, configurator)

suspend fun <P, R> SuspendUseCase<P, R>.run(params: P, block: (ResultCallbacks<R>.() -> Unit)?) =
    runInContext(params, block)

suspend fun <P, R> SuspendUseCase<P, R>.execute(params: P, block: (ResultCallbacks<R>.() -> Unit)?) =
    runInContext(params, block)

suspend fun <P, R> SuspendUseCase<P, R>.invokeWithResult(params: P, block: (ResultCallbacks<R>.() -> Unit)?) =
    runInContext(params, block)

/**
 * The configurator defaults to null, so useCase(params) runs without callbacks.
 */
suspend operator fun <P, R> SuspendUseCase<P, R>.invoke(params: P, action: (ResultCallbacks<R>.() -> Unit)? = null) =
    runInContext(params, action)

suspend fun <P, R> UseCase<P, R>.run(params: P, block: (ResultCallbacks<R>.() -> Unit)?) =
    runInContext(params, block)

/**
 * Same null default as the SuspendUseCase invoke above, for the UseCase base.
 */
suspend operator fun <P, R> UseCase<P, R>.invoke(params: P, block: (ResultCallbacks<R>.() -> Unit)? = null) =
    runInContext(params, block)

/**
 * For a use case whose result is a Flow, the collector takes the place of the callback
 * configurator.
 */
suspend fun <P, T> AbstractUseCase<P, Flow<T>?>.run(params: P, collector: FlowCollector<T>) =
    runInContext(params, collector)
