// Stand-in for OneSignal's com.onesignal.user.internal.subscriptions.SubscriptionStatus (OneSignal is not served):
// the status a push token is stored with, which merged OneSignal code (app.subscriptions.SubscriptionManager) takes.
// Called members only (none).
package com.onesignal.user.internal.subscriptions

enum class SubscriptionStatus
