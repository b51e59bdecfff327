package app.usecase

import app.data.repository.RepairOrderRepository
import app.model.Result
import app.recording.RecordingPreferencesHolder
import java.util.Locale

/**
 * The repair order as the detail screen sends it: its advisor and its intro and outro videos.
 */
data class UpdateVideoUrlsParams(
    val repairOrderId: Long,
    val serviceAdvisorId: Long,
    val repairOrderIntroVideoUrl: String,
    val repairOrderIntroThumbUrl: String,
    val repairOrderOutroVideoUrl: String,
    val repairOrderOutroThumbUrl: String,
)

/**
 * Sends (completes) a repair order: POST repair_orders/{id}/complete_mpi with the advisor, the
 * intro and outro videos and the recording quality and orientation of the preferences, as
 * UpdateRepairOrderUseCase sends them.
 */
class UpdateVideoUrlsUseCase(
    private val repairOrderRepository: RepairOrderRepository,
    private val preferencesManager: RecordingPreferencesHolder
) : SuspendUseCase<UpdateVideoUrlsParams, Unit>() {

    override suspend fun getSource(input: UpdateVideoUrlsParams): Result<Unit> {
        val recordingPreferences = preferencesManager.buildRecordingPreferences()
        return repairOrderRepository.sendRepairOrder(
            repairOrderId = input.repairOrderId,
            serviceAdvisorId = input.serviceAdvisorId,
            introVideoUrl = input.repairOrderIntroVideoUrl,
            introThumbUrl = input.repairOrderIntroThumbUrl,
            outroVideoUrl = input.repairOrderOutroVideoUrl,
            outroThumbUrl = input.repairOrderOutroThumbUrl,
            videoQuality = recordingPreferences.videoQuality.getHeight().toString(),
            videoAspectRatio = recordingPreferences.recordingOrientation.name.lowercase(Locale.ROOT)
        )
    }
}

/** UpdateVideoUrlsUseCase under the name that the fragment component builds it by. */
typealias DeleteVideoUseCase = UpdateVideoUrlsUseCase
