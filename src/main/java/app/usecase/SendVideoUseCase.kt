/*
 * Saves a sent video's details through the videos repository, merging the caller's params with the
 * current session. getSource reads the session for the franchise id and video category. It formats
 * the current local time for both the file and upload dates and forwards the other fields from
 * SendVideoUseCaseParams unchanged. The repository's result is returned as is.
 */
package app.usecase

import app.data.repository.VideosListRepository
import app.model.Result
import app.model.Session
import app.recording.RecordingSessionController
import com.raldator.androidapp.util.RelativeDateFormatter
import java.time.LocalDateTime

class SendVideoUseCase(
    private val videosRepository: VideosListRepository,
    private val sessionManager: RecordingSessionController,
    ) : SuspendUseCase<SendVideoUseCaseParams, Unit>() {

    override suspend fun getSource(params: SendVideoUseCaseParams): Result<Unit> {

        val session: Session = sessionManager.session.value

        // A null language is sent as an empty string.
        return videosRepository.updateVideoDetails(
            name = params.videoName,
            videoKey = params.videoKey,
            videoThumbUrl = params.videoThumbUrl,
            franchiseId = session.franchiseId,
            fileDate = RelativeDateFormatter.ZonedFormatter.formatTimestamp(LocalDateTime.now(), false),
            uploadDate = RelativeDateFormatter.ZonedFormatter.formatTimestamp(LocalDateTime.now(), false),
            videoCategory = session.videoCategory,
            messageType = params.messageType,
            language = params.language.orEmpty(),
            customerName = params.customerName,
            customerEmail = params.customerEmail,
            customerPhone = params.customerPhoneNumber,
            vehicleId = params.vehicleId,
            serviceAdvisorId = params.serviceAdvisorId,
            repairOrderId = params.repairOrderId,
            shared = params.shared
            )
    }
    }
