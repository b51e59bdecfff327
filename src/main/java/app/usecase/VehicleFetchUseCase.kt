package app.usecase

import app.data.repository.VideoTagRepository
import app.recording.RecordingSessionController
import com.raldator.androidapp.domain.entity.Vehicle

class VehicleFetchUseCase(
    private val vehicleRepository: VideoTagRepository,
    sessionManager: RecordingSessionController
) : SuspendUseCase<String, List<Vehicle>>() {

    /**
     * Read once at construction; later session changes are not seen by this instance.
     */
    private val deviceId = sessionManager.session.value.franchiseId

    override suspend fun getSource(params: String): List<Vehicle> {
        return vehicleRepository.addVideoTag(deviceId, params)
    }
}
