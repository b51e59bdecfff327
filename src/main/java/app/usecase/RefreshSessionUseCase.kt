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

        // Only a Loading result restarts the session and opts out of notifications; any other
        // result is returned unchanged.
        if (result is Result.Loading) {
            sessionManager.startSession()
            notificationManager.optOut()
        }

        return result
    }
}
