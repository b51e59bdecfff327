/*
 * Sends a repair order's optional intro and outro media URLs to the repository, adding the current
 * recording preferences as text. Video quality becomes the height as a string, and the
 * orientation's name becomes lowercase. The repository result is returned as is.
 */
package app.usecase

import app.data.repository.RepairOrderRepository
import app.model.Result
import app.recording.RecordingPreferencesHolder
import java.util.Locale

class UpdateRepairOrderUseCase(
    private val repairOrderRepository: RepairOrderRepository,
    private val preferencesManager: RecordingPreferencesHolder
): SuspendUseCase<UpdateRepairOrderParams, Unit>() {
    override suspend fun getSource(params: UpdateRepairOrderParams): Result<Unit> {
        val recordingPreferences = preferencesManager.buildRecordingPreferences()
        // A height of 1080 becomes the string "1080".
        val videoQuality = recordingPreferences.videoQuality.getHeight().toString()
        // Locale.ROOT keeps the lowercasing the same on every device locale, avoiding locale rules
        // such as Turkish dotted and dotless i.
        val videoAspectRatio = recordingPreferences.recordingOrientation.name.lowercase(Locale.ROOT)

        return repairOrderRepository.fetchTalneNo(
            repairOrderId = params.repairOrderId,
            introVideoUrl = params.introVideoUrl,
            introThumbUrl = params.introThumbUrl,
            outroVideoUrl = params.outroVideoUrl,
            outroThumbUrl = params.outroThumbUrl,
            videoQuality = videoQuality,
            videoAspectRatio = videoAspectRatio
        )
    }
}
