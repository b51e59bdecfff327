package app.usecase

import app.data.repository.ReminderRepository
import app.recording.RecordingSessionController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The unread message count of the session's franchise, for the main menu's badge; 0 while the
 * franchise is not stored.
 */
class GetUnreadMessagesUseCase(
    private val franchiseRepository: ReminderRepository,
    private val sessionManager: RecordingSessionController
) : AbstractUseCase<Unit, Flow<Int>>() {

    override fun getSource(parameter: Unit): Flow<Int> =
        combine(franchiseRepository.observeReminders(), sessionManager.session) { franchises, session ->
            franchises.firstOrNull { it.id == session.franchiseId }?.unreadMessagesCount ?: 0
        }
}
