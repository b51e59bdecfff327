package app.usecase

import app.data.repository.VideosListRepository
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class UploadQueue(
    private val videoRepository: VideosListRepository,
) {
    private val jobHolders = ArrayList<ResultHolder>()

    // Cancels running jobs first, then runs on the given dispatcher
    suspend fun execute(params: Unit, dispatcher: CoroutineDispatcher, onResult: (Unit) -> Unit) {
        // Captured before switching, so onResult runs back in the caller's context.
        val callerContext = coroutineContext
        // Existing holders are cancelled before any dispatcher switch happens.
        cancelJobs()
        withContext(dispatcher) {
            withContext(callerContext) { onResult(params) }
        }
    }

    suspend fun cancelJobs() {
        jobHolders.forEach {
            it.cancel()
        }
    }

}
