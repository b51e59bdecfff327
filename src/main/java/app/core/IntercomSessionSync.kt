/*
 * Opens the Intercom message composer for the current user. It first logs out any earlier Intercom
 * user. It then logs in with the session's userId, or as an unidentified user when there is no
 * session or the id is 0.
 */
package app.core

import app.model.Session
import app.recording.RecordingSessionController
import app.recording.SessionInterceptorFactory
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.identity.Registration

class IntercomSessionSync(
    private val sessionStore: RecordingSessionController
) : SessionInterceptorFactory {

    override fun openChatSupport() {
        Intercom.client().logout()
        val session: Session? = sessionStore.session.value
        val userIdentity = session?.userId ?: 0L

        if (userIdentity == 0L) {
            Intercom.client().loginUnidentifiedUser()
        } else {
            val registration = Registration.create().withUserId(userIdentity.toString())
            Intercom.client().loginIdentifiedUser(registration)
        }

        Intercom.client().displayMessageComposer()
    }
}
