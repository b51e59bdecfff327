// Stand-in for OneSignal's com.onesignal.common.exceptions.BackendException (OneSignal is not served): the error its
// backend calls throw, which merged OneSignal code (app.notification.NotificationBackend) declares. Called members
// only (none).
package com.onesignal.common.exceptions

class BackendException : Exception()
