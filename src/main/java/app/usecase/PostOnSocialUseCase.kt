/*
 * Shares a video by passing its id, social kind and message to the repository's share call, and
 * returns that result unchanged.
 */
package app.usecase

import app.data.repository.VideosListRepository

class PostOnSocialUseCase(
    private val videosRepository: VideosListRepository
) : SuspendUseCase<PostOnSocialUseCaseParams, Unit>() {

    override suspend fun getSource(input: PostOnSocialUseCaseParams) =
        videosRepository.shareVideo(input.videoId, input.socialKind, input.message)

}
