/*
 * Posts a video to a social platform with a caption by running PostOnSocialLambda through the
 * repository remote's getResourceResult, and returns the resulting update response.
 */
package app.data.flows

import app.model.Result
import app.remote.PostOnSocialLambda
import com.raldator.androidapp.data.raw.UpdateVideoResponse

internal class PostOnSocialContinuation(
    private val repository: VideoRepositoryImpl,
    private val postId: String,
    private val caption: String,
    private val platform: String
) {
    suspend operator fun invoke(): Result<UpdateVideoResponse> {
        val remote = repository.remote
        // The arguments are passed by position in the order postId, platform, caption, so that
        // order must match PostOnSocialLambda's parameters.
        return remote.getResourceResult(
            PostOnSocialLambda(
                remote,
                postId,
                platform,
                caption,
            )
        )
    }
}
