/*
 * Registers the device with the remote sync source, using the caller's token and user id plus the
 * notification id. It then stores the returned session, tags analytics and notifications with the
 * user id, and yields the first name. Error and Success results pass through without any side
 * effects.
 */
package app.usecase

import app.analytics.AnalyticsLogger
import app.data.repository.SyncRemoteSource
import app.model.Result
import app.recording.ClockProvider
import app.recording.NotificationHandler
import app.recording.RecordingSessionController

class LoginUseCase(
    private val authenticationRepository: SyncRemoteSource,
    private val sessionManager: RecordingSessionController,
    private val deviceManager: ClockProvider,
    private val notificationManager: NotificationHandler,
    private val analyticsTracker: AnalyticsLogger
): SuspendUseCase<UpdateDeviceIdParams, String>() {
    override suspend fun getSource(params: UpdateDeviceIdParams): Result<String> {
        val notificationId = notificationManager.getNotificationId()

        return when (
            val result = authenticationRepository.pushSyncRecord(
                params.accessToken,
                params.userId,
                "android",
                notificationId
            )
        ) {
            is Result.Loading -> {
                // Non-null assertion: a Loading result without data throws here instead of
                // returning a Result.
                val response = result.data!!
                val accessToken = params.accessToken
                // Keeps the access token from the caller's params, replacing whatever token the
                // response carried, before storing the session.
                sessionManager.attachSession(response.copy(accessToken = accessToken))

                analyticsTracker.setUserIdentifier(response.userId)
                notificationManager.onTimeout(response.userId)

                Result.Loading(response.firstName)
            }

            is Result.Error -> Result.Error(message = result.message)

            is Result.Success -> Result.Success()
        }
    }
}
