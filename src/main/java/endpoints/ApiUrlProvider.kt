package endpoints

import strings.StringUtils
import app.network.ApiUrlProviderImpl
import app.recording.RecordingSessionController
import app.text.TextProvider
import java.util.Locale

/**
Builds the backend URLs, choosing the host by the device language.
 */
abstract class ApiUrlProvider(controller: RecordingSessionController) : TextProvider {
    val session =
        controller.session

    companion object {
        val baseUrl: String
            get() {
                // The server that the app's one setting names, when it is set (ApiUrlProviderImpl).
                ApiUrlProviderImpl.server?.let { return it }
                // The language is read on every access, so a locale change takes effect without
                // recreating anything. Any language not listed falls back to the dashboard host.
                return when (Locale.getDefault().language) {
                    Locale.FRENCH.language -> "https://fr.vendor.example"
                    "ar" -> "https://ar.vendor.example"
                    "es" -> "https://app.vendor.example"
                    else -> "https://dashboard.vendor.example"
                }
            }
    }

    /**
     * The current session's access token is substituted on each read, so the URL always carries
     * the token in effect at that moment.
     */
    override val label: String
        get() = baseUrl + StringUtils.replacePathParam("/token_login/:access_token",
                                                       ":access_token",
                                                       session.value.accessToken.orEmpty())

    override val hint: String get() = "$baseUrl/api/"

    /** Retrofit's base URL: the REST API root, hint. */
    fun getBaseUrl(): String = hint

    override val action: String get() = baseUrl + StringUtils.replacePathParam("/token_login/:access_token?page=help_hub",
                                                                               ":access_token",
                                                                               session.value.accessToken.orEmpty())
}
