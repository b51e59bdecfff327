// Stand-in for the name com.onesignal.common.events.d_2 (a OneSignal event notifier; OneSignal is not served), which
// merged OneSignal code (app.subscriptions.SubscriptionManager) extends. Called members only (none).
package com.onesignal.common.events

interface d_2
