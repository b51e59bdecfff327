package com.raldator.androidapp.presentation.upload_videos

import android.content.Context
import android.content.Intent
import app.analytics.AnalyticsLogger
import app.hilt.injection.HiltUploadReceiver

/**
 * Hears what the user does with the upload service's notifications (HiltUploadReceiver injects the tracker
 * on the first broadcast): a dismissed failure notice is logged, so reports show uploads left failed.
 */
class UploadVideoNotificationReceiver : HiltUploadReceiver() {

    lateinit var analyticsTracker: AnalyticsLogger

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action == ACTION_FAILURE_DISMISSED) {
            analyticsTracker.logEvent("upload_failure_dismissed")
        }
    }

    companion object {
        const val ACTION_FAILURE_DISMISSED = "com.raldator.androidapp.UPLOAD_FAILURE_DISMISSED"
    }
}
