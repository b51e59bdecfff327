/*
 * Decides, from push settings and an FCM payload, whether a tapped notification opens a launch URL
 * or just the app.
 */
package push.notification

import android.content.Context
import android.net.Uri
import org.json.JSONObject

internal class PushDeepLinkResolver(
    private val context: Context,
    private val fcmPayload: JSONObject,
) {
    fun getUri(): Uri? {
        if (!PushSettings.getShouldOpenActivity(context)) return null
        if (PushSettings.getSuppressLaunchURL(context)) return null

        // optString gives an empty string when "custom" is absent, and JSONObject throws
        // JSONException on that.
        val customJson = JSONObject(fcmPayload.optString("custom"))
        if (customJson.has("u")) {
            val url = customJson.optString("u")
            if (url.isNotEmpty()) {
                return Uri.parse(url.trim { it <= ' ' })
            }
        }
        return null
    }

    val shouldOpenApp: Boolean
        get() {
            val shouldOpenActivity = PushSettings.getShouldOpenActivity(context)
            // True only when opening is enabled and no launch URI applies.
            return shouldOpenActivity && getUri() == null
        }
}
