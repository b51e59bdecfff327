/*
 * Runs on Robolectric's plain Application. After `onTimeout(42L)`, the SDK user's external id must
 * be the text "42", its push subscription must be opted in, and the notification id must be
 * non-empty. After `optOut`, the external id must be empty and the subscription opted out.
 */
package notification

import app.onesignal.SdkProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OneSignalPushManagerTest {
    @Test
    fun loginOptsInUnderTheUserIdAndLogoutOptsOut() {
        val context = RuntimeEnvironment.getApplication()
        SdkProvider.initialize(context)
        val pushManager = OneSignalPushManager(context)
        // The user is read once, before `onTimeout`, and every later assert checks that same
        // object.
        val user = SdkProvider.sdk.user
        pushManager.onTimeout(42L)
        assertEquals("42", user.externalId)
        assertTrue(user.pushSubscription.optedIn)
        assertTrue(pushManager.getNotificationId().isNotEmpty())
        pushManager.optOut()
        assertEquals("", user.externalId)
        assertFalse(user.pushSubscription.optedIn)
    }
}
