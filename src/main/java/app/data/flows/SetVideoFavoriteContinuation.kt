/*
 * Writes the favorite flag to the local video DAO first, then sends the same change remotely.
 * Observers of the DAO therefore see the new flag before the request returns.
 */
package app.data.flows

import app.model.Result
import app.remote.SetVideoFavoriteLambda
import com.raldator.androidapp.data.raw.UpdateVideoResponse

internal class SetVideoFavoriteContinuation(
    private val repository: VideoRepositoryImpl,
    private val videoId: String,
    private val favorite: Boolean,
) {
    suspend operator fun invoke(): Result<UpdateVideoResponse> {
        repository.videoDao.setFavoriteFlag(videoId, favorite)
        return repository.remote.getResourceResult(
            SetVideoFavoriteLambda(repository.remote, videoId, favorite),
        )
    }
}
