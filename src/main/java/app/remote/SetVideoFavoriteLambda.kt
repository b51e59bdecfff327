/*
 * Sets or clears a video's favorite flag: invoking it passes the captured video id and boolean to
 * setVideoFavorite unchanged.
 */
package app.remote

import com.raldator.androidapp.data.raw.UpdateVideoResponse
import retrofit2.Response

class SetVideoFavoriteLambda (
    private val dataSource: VideoRemoteDataSource,
    private val videoId:String,
    private val favorite:Boolean
) : suspend () -> Response<UpdateVideoResponse> {
    override suspend fun invoke(): Response<UpdateVideoResponse> = dataSource.service.setVideoFavorite(videoId, favorite)
}
