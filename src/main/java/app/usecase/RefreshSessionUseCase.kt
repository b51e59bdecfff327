package app.usecase

import app.data.repository.SyncRemoteSource
import app.model.Result
import app.recording.NotificationHandler
import app.recording.RecordingSessionController

class RefreshSessionUseCase(
    private val authenticationRepository: SyncRemoteSource,
    private val notificationManager: NotificationHandler,
    private val sessionManager: RecordingSessionController
) : SuspendUseCase<Unit, Unit>() {
    override suspend fun getSource(input: Unit): Result<Unit> {
        return refreshSession()
    }

    suspend fun refreshSession(): Result<Unit> {
        val result = authenticationRepository.fetchSyncState(sessionManager.session.value.userId)

        // Only a Loading result opts out of notifications; any other result is returned unchanged.
        // The session stays until the web log-out page sends the app back (LoginWebViewModel
        // closes it then), so that LoginWebActivity opens that page for the logged-in user.
        if (result is Result.Loading) {
            notificationManager.optOut()
        }

        return result
    }
}
