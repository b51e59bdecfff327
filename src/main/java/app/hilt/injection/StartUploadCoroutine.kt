/*
 * Drives an upload service's foreground notifications from a stream of upload results. run stores
 * the calling coroutine context on the use case and seeds a state flow with CHECKING, a null
 * upload and a queue size of 0. It then launches UploadStateCollector on IO to feed that flow and
 * collects the flow with collectLatest. Each result goes to a new UploadStateHandler, which writes
 * the state to the service and shows checking, progress or error notifications, or starts the
 * transfer service. On COMPLETED the handler stops the transfer service, foreground mode and the
 * service itself. Because collectLatest is used, a newer result cancels handling of the previous
 * one.
 */
package app.hilt.injection

import android.app.Service
import android.content.Intent
import android.os.Build
import com.amazonaws.mobileconnectors.s3.transferutility.TransferService
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.UploadingState
import com.raldator.androidapp.presentation.upload_videos.UploadVideoService
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.usecase.UploadStateCollector
import app.usecase.UploadVideosResult
import timber.log.Timber

class StartUploadCoroutine(
    private val service: UploadVideoService
) {

    suspend fun run() {
        val useCase = service.uploadVideosUseCase

        // The stored context is read back below and becomes the parent of the collector's scope.
        // Its Job makes the collector a child of this coroutine, so cancelling run also cancels
        // collection.
        useCase._currentContext = coroutineContext

        val stateFlow = MutableStateFlow(UploadVideosResult(UploadingState.CHECKING, null, 0))

        stateFlow.update {
            it.withUploadingState(UploadingState.CHECKING)
        }

        val currentContext = useCase._currentContext

        CoroutineScope(currentContext).launch(Dispatchers.IO) {
            UploadStateCollector(useCase, stateFlow).run(this)
        }

        // Collecting a StateFlow never completes, so run suspends here until its coroutine is
        // cancelled.
        stateFlow.collectLatest { result ->
            UploadStateHandler(service).handle(result)
        }
    }

    /**
     * Created fresh for each result. It holds no state of its own; everything it changes lives on
     * the service.
     */
    class UploadStateHandler(
        private val service: UploadVideoService
    ) {

        suspend fun handle(result: UploadVideosResult) {
            val state = result.uploadingState
            service.state = state

            when (state) {
                UploadingState.CHECKING -> {
                    Timber.d("Checking videos to upload")
                    service.state = UploadingState.CHECKING
                    val n = service.checkingNotification
                    // Foreground is only started on API 29 and above. Failures are logged and not
                    // rethrown.
                    if (Build.VERSION.SDK_INT >= 29) {
                        try {
                            NotificationHelper.startForeground(service, n.build())
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                }

                UploadingState.UPLOADING -> {
                    Timber.d("Uploading video with stage = ${result.currentUpload?.stage} and status = ${result.currentUpload?.status}")
                    service.state = UploadingState.UPLOADING
                    val queueSize = result.queueSize
                    // With queueSize 3 the text is on_upload_queue_progress with "1" and "3". With
                    // 1 or 0 it is upload_started. The first argument is always "1".
                    val message = if (queueSize > 1) {
                        service.getString(R.string.on_upload_queue_progress, "1", queueSize.toString())
                    } else {
                        service.getString(R.string.upload_started)
                    }

                    val n = service.uploadNotification
                    n.setContentText(message)

                    val n1 = service.uploadNotification
                    // The !! throws if an UPLOADING result carries no current upload. That throw
                    // sits outside the try below, so it is not caught there.
                    val progress = result.currentUpload!!.progress
                    n1.setProgress(100, progress, false)

                    val n3 = service.uploadNotification
                    try {
                        // The intent carries the built notification, the ongoing notification id
                        // 999 and a remove flag. The oldest path below also uses id 999 for
                        // startForeground.
                        service.startIntent = Intent(service, TransferService::class.java)
                            .putExtra("notification", n3.build())
                        service.startIntent?.putExtra("ongoing-notification-id", 999)
                        service.startIntent?.putExtra("remove-notification", true)

                        // API 26 to 33 starts through ServiceStarter and returns. This means the
                        // next check is only reached on API 34 and above, so SDK 30 takes this
                        // branch and SDK 34 the next. Below 26, the service goes foreground first
                        // and then starts the transfer service.
                        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 34) {
                            ServiceStarter.startService(service, service.startIntent)
                            return
                        }
                        if (Build.VERSION.SDK_INT >= 29) {
                            service.startService(service.startIntent)
                            NotificationHelper.startForeground(service, n3.build())
                            return
                        }
                        service.startForeground(999, n3.build())
                        service.startService(service.startIntent)
                    } catch (e: Exception) {
                        // Cancellation, including the cancellation collectLatest causes when a
                        // newer result arrives, is rethrown so it is not treated as a start
                        // failure.
                        if (e is CancellationException) throw e
                        Timber.d("stopForeground() called")
                        // API 24 and above use the flag constant, older versions the boolean
                        // overload. Both remove the notification.
                        if (Build.VERSION.SDK_INT >= 24) {
                            service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
                        } else {
                            service.stopForeground(true)
                        }
                        e.printStackTrace()
                    }
                }

                UploadingState.FAILED -> {
                    Timber.d("Video upload error")
                    service.state = UploadingState.FAILED
                    val n = service.notificationError
                    if (Build.VERSION.SDK_INT >= 29) {
                        try {
                            NotificationHelper.startForeground(service, n.build())
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                }

                UploadingState.COMPLETED -> {
                    Timber.i("Upload Videos success, cancelling services")
                    service.state = UploadingState.COMPLETED
                    // The transfer service is only stopped if an intent was recorded during
                    // UPLOADING. Clearing it means a later COMPLETED will not try to stop it
                    // again.
                    if (service.startIntent != null) {
                        Timber.d("Stopping Transfer Service")
                        service.stopService(service.startIntent)
                        service.startIntent = null
                    }
                    Timber.d("stopForeground() called")
                    if (Build.VERSION.SDK_INT >= 24) {
                        service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
                    } else {
                        service.stopForeground(true)
                    }
                    service.stopSelf()
                }

            }
        }
    }
}
