package com.raldator.androidapp.presentation.upload_videos

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsLogger
import app.hilt.injection.HiltUploadService
import app.hilt.injection.StartUploadCoroutine
import app.usecase.UploadVideosUseCase
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.UploadingState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Uploads the queued videos in the foreground (notification 999): StartUploadCoroutine runs the
 * upload use case's stages and shows checking, progress, failure; on completion the service stops.
 */
class UploadVideoService : HiltUploadService() {

    @Inject
    lateinit var analyticsTracker: AnalyticsLogger

    @Inject
    lateinit var uploader: UploadVideosUseCase

    /** The use case under the name StartUploadCoroutine reads. */
    val uploadVideosUseCase: UploadVideosUseCase
        get() = uploader

    var state: UploadingState = UploadingState.CHECKING

    /** The AWS transfer service's start intent while it runs. */
    var startIntent: Intent? = null

    private var uploadJob: Job? = null

    val checkingNotification: NotificationCompat.Builder by lazy {
        builder().setContentText(getString(R.string.upload_checking))
    }

    val uploadNotification: NotificationCompat.Builder by lazy {
        builder().setContentText(getString(R.string.upload_started)).setOngoing(true)
    }

    val notificationError: NotificationCompat.Builder by lazy {
        builder().setContentText(getString(R.string.upload_failed_notification)).setAutoCancel(true)
    }

    private fun builder(): NotificationCompat.Builder {
        if (Build.VERSION.SDK_INT >= 26) {
            val manager = getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.upload_channel_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_upload)
            .setContentTitle(getString(R.string.app_name))
    }

    /** A start while an upload run is active leaves that run going; otherwise a new run starts. */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        if (uploadJob?.isActive != true) {
            uploadJob = lifecycleScope.launch { StartUploadCoroutine(this@UploadVideoService).run() }
        }
        return START_NOT_STICKY
    }

    companion object {
        const val CHANNEL_ID = "upload_videos"
    }
}
