package app.usecase

import app.data.repository.VideosListRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class UploadQueue(
    private val pendingJobs: MutableList<Job>,
    private val videoRepository: VideosListRepository
) {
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
}
