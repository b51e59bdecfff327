/*
 * Forwards a video's metadata fields to the videos repository and returns its result unchanged.
 */
package app.usecase

import app.data.repository.VideosListRepository
import app.model.Result

class UpdateVideoUseCase(
    private val videosRepository: VideosListRepository

): SuspendUseCase<UpdateVideoUseCaseParams, Unit>() {
    override suspend fun getSource(params: UpdateVideoUseCaseParams): Result<Unit> {
        // Several params are renamed here: messageType becomes videoType, serviceAdvisorId becomes
        // employeeInfoId, and isShared becomes shared.
        return videosRepository.updateVideoMetadata(
            videoApiId = params.videoId,
            videoName = params.videoName,
            customerName = params.customerName,
            customerPhone = params.customerPhone,
            customerEmail = params.customerEmail,
            videoType = params.messageType,
            videoLanguage = params.videoLanguage,
            vehicleId = params.vehicleId,
            employeeInfoId = params.serviceAdvisorId,
            repairOrderId = params.repairOrderId,
            shared = params.isShared
        )
    }
}
