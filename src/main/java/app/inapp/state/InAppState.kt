/*
 * Mutable in-app message state: the id of the message showing, the last dismissal time, a paused
 * flag and the current prompt.
 */
package app.inapp.state

import com.onesignal.inAppMessages.internal.prompt.impl.InAppMessagePrompt

internal class InAppState {
    var inAppMessageIdShowing: String? = null
    var lastTimeInAppDismissed: Long? = null
    var paused: Boolean = false
    var currentPrompt: InAppMessagePrompt? = null
}
