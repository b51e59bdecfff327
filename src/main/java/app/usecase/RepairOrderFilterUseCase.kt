package app.usecase

import app.base.MessageRepository
import app.data.repository.RepairOrderRepository
import app.recording.RecordingSessionController

class RepairOrderFilterUseCase(
    private val sessionManager: RecordingSessionController,
    private val repairOrderRepository: RepairOrderRepository
) : MessageRepository() {
    /**
     * deviceId is read from the session on each call, so it follows the current session.
     */
    override suspend fun fetchTalneNo(param: BrowseTalneNoParams) =
        repairOrderRepository.filterTalneNo(
            sessionManager.session.value.deviceId,
            param.searchKey,
            param.repairOrderFilter
        )
}
