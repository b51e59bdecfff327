package app.network

import app.recording.RecordingSessionController
import endpoints.ApiUrlProvider

/**
 * The app's URL provider: the URLs of endpoints.ApiUrlProvider plus the web login and logout pages
 * (the OIDC flow that LoginWebActivity opens in a Custom Tab; the server sends the browser back to
 * /session/oidc_mobile_token or /session/mobile_signed_out on the app's redirect URI).
 */
class ApiUrlProviderImpl(controller: RecordingSessionController) : ApiUrlProvider(controller) {

    override val loginUrl: String get() = "$baseUrl/session/mobile_login"

    override val logoutUrl: String get() = "$baseUrl/session/mobile_logout"

    companion object {
        /**
         * The app's one setting: the Java system property "raldator.server" (e.g.
         * http://localhost:8080) points the app at that server instead of the hosts chosen by the
         * device language. Null when unset or blank.
         */
        val server: String?
            get() = System.getProperty("raldator.server")?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() }
    }
}
