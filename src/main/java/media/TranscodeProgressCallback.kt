/*
 * Turns ffmpeg statistics into upload progress while the concat session runs, and stops once the
 * shared flag is set.
 */
package media

import app.usecase.TranscodeFailureListener
import app.usecase.TranscodeProgressCoroutine
import com.arthenica.ffmpegkit.Statistics
import com.arthenica.ffmpegkit.StatisticsCallback
import com.raldator.androidapp.domain.entity.Upload
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class TranscodeProgressCallback(
    val flag: Ref.BooleanRef,
    val state: TranscodeFailureListener,
    val totalVideoDuration: Long
): StatisticsCallback {
    override fun apply(statistics: Statistics) {
        if (!flag.element) {
            val timeInMilliseconds = statistics.time
            // For example, 30000 ms into a 60000 ms total is 50%, which maps to 25 overall because
            // transcoding fills the first half of the bar.
            val percentage = timeInMilliseconds * 100 / totalVideoDuration.toInt()
            timber.log.Timber.d("Video Transcoding progress: $percentage")

            val overallPercentage = 50 * percentage / 100

            val upload = state.upload

            // Skips repeated values and any upload already past TRANSCODE, so only real changes
            // launch a progress update.
            if (upload.progress != overallPercentage &&
                upload.stage == Upload.Stage.TRANSCODE
            ) {

                upload.status = Upload.Status.UPLOADING

                upload.progress = overallPercentage

                kotlinx.coroutines.CoroutineScope(state.useCase._currentContext).launch(kotlinx.coroutines.Dispatchers.IO) {
                    TranscodeProgressCoroutine.invoke(state.useCase, upload)
                }
            }
        }
    }
}
