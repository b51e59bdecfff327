/*
 * Marks a video as sent by passing its id and the nullable phone number to the repository's rename
 * call, and returns that call's result unchanged.
 */
package app.usecase

import app.data.repository.VideosListRepository

class MarkAsSentByWhatsAppUseCase(
    private val videoRepository: VideosListRepository
) : SuspendUseCase<MarkAsSentByWhatsAppParametersUseCase, Unit>() {
    override suspend fun getSource(input: MarkAsSentByWhatsAppParametersUseCase) =
        videoRepository.renameVideo(input.videoId, input.phoneNumber)
}
