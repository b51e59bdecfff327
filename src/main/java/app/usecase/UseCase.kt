package app.usecase

import app.model.Result
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Base for use cases whose source is a flow of results (a list that the database keeps up to date,
 * a refresh that reports each stage). The callers know it also as MessageRepository.
 */
abstract class UseCase<in P, R> {

    abstract suspend fun getSource(params: P): Flow<Result<R>>

    /**
     * Collects the source on Dispatchers.IO and reports every result to the callbacks that block
     * sets, on the caller's context (see SuspendUseCase.runInContext).
     */
    suspend fun runInContext(params: P, block: (ResultCallbacks<R>.() -> Unit)?) {
        val callerContext = coroutineContext
        withContext(Dispatchers.IO) {
            useCaseFlowResourceSuspend(params, block, callerContext)
        }
    }

    companion object {
        /**
         * runInContext called with the use case as its first argument.
         */
        suspend fun <P, R> execute(
            useCase: UseCase<P, R>,
            params: P,
            handler: (ResultCallbacks<R>.() -> Unit)?,
        ) = useCase.runInContext(params, handler)
    }
}
