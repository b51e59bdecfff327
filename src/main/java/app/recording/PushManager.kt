package app.recording

/**
 * The push manager (OneSignalPushManager in the graph) is the app's NotificationHandler.
 */
typealias PushManager = NotificationHandler
