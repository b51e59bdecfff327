/*
 * Filters simplified repair orders as a suspending use case, scoping the search to the current
 * session's franchise and passing on the caller's search key and filter.
 */
package app.usecase

import app.base.MessageRepository
import app.data.repository.RepairOrderRepository
import app.recording.RecordingSessionController
import com.raldator.androidapp.domain.entity.RepairOrderSimplified

class RepairOrderFilterUseCase(
    private val sessionManager: RecordingSessionController,
    private val repairOrderRepository: RepairOrderRepository
) : MessageRepository<BrowseTalneNoParams, List<RepairOrderSimplified>>() {
    /**
     * The franchise id is read from the session's current value on every call, so a session change
     * between calls is picked up.
     */
    override suspend fun getSource(param: BrowseTalneNoParams) =
        repairOrderRepository.filterTalneNo(
            sessionManager.session.value.franchiseId,
            param.searchKey,
            param.repairOrderFilter
        )
}
