package com.raldator.androidapp.presentation.upload_videos

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsLogger
import app.hilt.injection.HiltUploadService
import app.hilt.injection.StartUploadCoroutine
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.UploadingState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.usecase.UploadVideosUseCase

/**
 * Uploads the queued videos (transcode, file upload, registration with the server) while showing its
 * progress in a foreground notification. Started by MainActivity when uploads are pending, by the send-video
 * form and by the upload queue; StartUploadCoroutine runs the upload and stops the service when the queue is
 * done. HiltUploadService injects the tracker and the use case before onCreate.
 */
class UploadVideoService : HiltUploadService() {

    lateinit var analyticsTracker: AnalyticsLogger

    lateinit var uploadVideosUseCase: UploadVideosUseCase

    var state: UploadingState = UploadingState.CHECKING

    /** The start of the S3 transfer service while a file is uploading; null when none was started. */
    var startIntent: Intent? = null

    lateinit var checkingNotification: NotificationCompat.Builder
    lateinit var uploadNotification: NotificationCompat.Builder
    lateinit var notificationError: NotificationCompat.Builder

    private var uploadJob: Job? = null

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel(CHANNEL_ID, getString(R.string.upload_channel_name),
                NotificationManager.IMPORTANCE_LOW)
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
        checkingNotification = notification(R.string.upload_checking).setOngoing(true)
        uploadNotification = notification(R.string.upload_started).setOngoing(true)
        // Swiping the failure away is reported to UploadVideoNotificationReceiver.
        val dismissed = Intent(this, UploadVideoNotificationReceiver::class.java)
            .setAction(UploadVideoNotificationReceiver.ACTION_FAILURE_DISMISSED)
        notificationError = notification(R.string.upload_failed_notification)
            .setSmallIcon(R.drawable.ic_upload_failed)
            .setAutoCancel(true)
            .setDeleteIntent(PendingIntent.getBroadcast(this, 1, dismissed, PendingIntent.FLAG_IMMUTABLE))
    }

    /**
     * One upload run at a time: a start while the queue is being worked on joins the running one. A run that
     * ended in failure keeps the service (and its failure notice) until the next start, which runs the queue again.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        if (uploadJob?.isActive != true || state == UploadingState.FAILED) {
            uploadJob?.cancel()
            uploadJob = lifecycleScope.launch { StartUploadCoroutine(this@UploadVideoService).run() }
        }
        return START_NOT_STICKY
    }

    private fun notification(textRes: Int): NotificationCompat.Builder {
        // A tap opens the app where the user left it.
        val open = PendingIntent.getActivity(this, 0, packageManager.getLaunchIntentForPackage(packageName),
            PendingIntent.FLAG_IMMUTABLE)
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_upload_dash)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(textRes))
            .setContentIntent(open)
            .setOnlyAlertOnce(true)
    }

    companion object {
        const val CHANNEL_ID = "uploads"
    }
}
