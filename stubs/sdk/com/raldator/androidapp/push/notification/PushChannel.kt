// Stand-in for the push SDK's notification job (OneSignal's NotificationGenerationJob; OneSignal is not served),
// which merged OneSignal code (app.data.notification.NotificationChannelHandler, its notification channel manager)
// knows as com.raldator.androidapp.push.notification.PushChannel and takes to create a channel for. Called members
// only (none).
package com.raldator.androidapp.push.notification

class PushChannel
