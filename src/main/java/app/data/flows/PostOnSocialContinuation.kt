package app.data.flows

import app.remote.PostOnSocialLambda

internal class PostOnSocialContinuation(
    private val repository: VideoRepositoryImpl,
    private val postId: String,
    private val caption: String,
    private val platform: String
) {
    /**
     * Posts postId with its caption to the named platform; platform is passed through as a plain
     * string.
     */
    suspend operator fun invoke(): Any? {
        val remote = repository.remote
        return remote.getResourceResult(
            PostOnSocialLambda(
                remote = remote,
                postId = postId,
                caption = caption,
                platform = platform,
                null
            )
        )
    }
}
