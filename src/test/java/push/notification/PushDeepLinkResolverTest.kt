/*
 * Builds each resolver from a push payload and checks `getUri` and `shouldOpenApp`, once for a
 * padded deep link and once for an empty one.
 */
package push.notification

import android.app.Application
import android.net.Uri
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A push's launch URL (custom.u) is opened trimmed; without one the app opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushDeepLinkResolverTest {

    /**
     * The payload holds `custom` as JSON text, not as a nested object, and `u` sits inside that
     * text.
     */
    private fun resolver(url: String) =
        PushDeepLinkResolver(RuntimeEnvironment.getApplication(), JSONObject().put("custom", JSONObject().put("u", url).toString()))

    @Test
    fun theLaunchUrlIsTrimmedAndWithoutOneTheAppOpens() {
        // The leading space and newline and the trailing tab are all dropped, while the scheme,
        // host and query `tab=CUSTOMERS` stay as written.
        val link = resolver(" \n com.raldator.androidapp://main?tab=CUSTOMERS\t")
        assertEquals(Uri.parse("com.raldator.androidapp://main?tab=CUSTOMERS"), link.getUri())
        assertFalse(link.shouldOpenApp)

        // An empty `u` counts as no link, so there is no uri and the app opens instead.
        val none = resolver("")
        assertNull(none.getUri())
        assertTrue(none.shouldOpenApp)
    }
}
