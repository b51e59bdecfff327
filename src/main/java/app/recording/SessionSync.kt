package app.recording

/**
 * The graph's name for the chat-support binding (IntercomSessionSync).
 */
typealias SessionSync = SessionInterceptorFactory
