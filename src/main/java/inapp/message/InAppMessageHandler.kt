/*
 * Contract for suspending message and preview display, each returning a Boolean, plus dismissal.
 */
package inapp.message

import com.onesignal.inAppMessages.internal.a_2

interface InAppMessageHandler {
  suspend fun displayMessage(inAppMessage: a_2): Boolean

  suspend fun displayPreviewMessage(previewUUID: String): Boolean

  fun dismissCurrentInAppMessage()

}
