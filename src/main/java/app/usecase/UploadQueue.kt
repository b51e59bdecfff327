package app.usecase

import app.data.repository.VideosListRepository
import app.model.LocalVideo
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import usecase.Failure
import usecase.Progress
import usecase.UseCaseEvent

class UploadQueue(
    private val pendingJobs: MutableList<Job>,
    private val videoRepository: VideosListRepository
) {
    constructor(videoRepository: VideosListRepository) : this(ArrayList(), videoRepository)

    private val jobHolders = pendingJobs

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

    suspend fun triggerListenerLoading() {
        // Cancels every job but leaves them in the list.
        pendingJobs.forEach { it.cancel() }
    }

    suspend fun runWithProgress(
        input: Unit,
        uiContext: CoroutineContext,
        callback: ((VideoBrowserCallbacks<Any>) -> Unit)?
    ) {
        val videoList = videoRepository.getCachedVideos()

        // Without a callback only the switch to uiContext happens.
        if (callback == null) {
            withContext(uiContext) {}
            return
        }

        val listener = VideoBrowserCallbacks<Any>()
        callback.invoke(listener)
        // The video listener always gets null before the player listener receives the cached list
        // on uiContext.
        listener.videoListener?.invoke(null)
        val videoLocalStateListener = listener.playerListener

        withContext(uiContext) {
            videoLocalStateListener?.invoke(videoList)
        }
    }

    /**
     * The device's videos for the video browser, read on dispatcher: listener gets Progress first,
     * then usecase.Result with the videos, or Failure when they cannot be read, on the caller's
     * context. Its answer (true for a Result) is not needed here.
     */
    suspend fun runWithProgress(
        queue: Unit,
        dispatcher: CoroutineDispatcher,
        listener: suspend (UseCaseEvent<List<LocalVideo>>) -> Boolean,
    ) {
        listener(Progress)
        val event = try {
            usecase.Result(withContext(dispatcher) { videoRepository.getCachedVideos() })
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Failure(e)
        }
        listener(event)
    }
}
