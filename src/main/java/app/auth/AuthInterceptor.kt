/*
 * Adds a bearer Authorization header, built from the session's access token, to each outgoing
 * OkHttp request when the current session has a user id; other requests pass through unchanged.
 */
package app.auth

import app.recording.RecordingSessionController
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val sessionProvider: RecordingSessionController,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        val session = sessionProvider.session.value
        if (session.hasUserId()) {
            val bearerToken = "Bearer ${session.accessToken}"
            requestBuilder.addHeader("Authorization", bearerToken)
        }
        return chain.proceed(requestBuilder.build())
    }
}
