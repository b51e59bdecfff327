package app.recording

/**
 * Chat support for the signed-in user (IntercomSessionSync).
 */
interface SessionInterceptorFactory {
    fun openChatSupport()
}
