package app.network

import app.recording.RecordingSessionController
import endpoints.ApiUrlProvider

/**
 * The app's URL provider: the URLs of endpoints.ApiUrlProvider plus the web login and logout pages
 * (the OIDC flow that LoginWebActivity opens in a Custom Tab; the server sends the browser back to
 * /session/oidc_mobile_token or /session/mobile_signed_out on the app's redirect URI, REDIRECT_URI).
 */
class ApiUrlProviderImpl(controller: RecordingSessionController) : ApiUrlProvider(controller) {

    override val loginUrl: String get() = "$baseUrl/session/mobile_login?redirect_uri=$REDIRECT_URI"

    override val logoutUrl: String get() = "$baseUrl/session/mobile_logout?redirect_uri=$REDIRECT_URI"

    companion object {
        /** LoginWebActivity's intent filter: scheme com.raldator.androidapp, host auth. */
        const val REDIRECT_URI = "com.raldator.androidapp://auth"

        /**
         * The app's one setting: the Java system property "raldator.server" (e.g.
         * http://localhost:8080) points the app at that server instead of the hosts chosen by the
         * device language (and of the uploaded files' host). Null when unset or blank.
         */
        val server: String?
            get() = System.getProperty("raldator.server")?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() }
    }
}
