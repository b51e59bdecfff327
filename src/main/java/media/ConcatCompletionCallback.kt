/*
 * Handles the end of the concat session started by AppendAndCropVideos. On success it logs the
 * stage, moves the upload to the THUMB stage at 50% progress, launches the next upload step and
 * deletes the APP clip files. On cancel or failure it deletes the partial output and reports to
 * state.onFailed.
 */
package media

import app.usecase.TranscodeFailureListener
import app.usecase.UploadSuccessCoroutine
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback
import com.arthenica.ffmpegkit.ReturnCode
import com.raldator.androidapp.domain.entity.ClipType
import com.raldator.androidapp.domain.entity.Upload
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class ConcatCompletionCallback(
    val flag: Ref.BooleanRef,
    private val startTime: Long,
    val state: TranscodeFailureListener,
    val outputFile: File
): FFmpegSessionCompleteCallback{

    override fun apply(session: FFmpegSession) {
        // Marks the session as finished so progress updates stop
        flag.element = true

        if (ReturnCode.isSuccess(session.returnCode)) {
            val endTime = System.currentTimeMillis()

            // Whole seconds only, so a 2500 ms run logs 2.
            val diffTime = (endTime - startTime) / 1000
            timber.log.Timber.d("Concat Videos command execution completed successfully in $diffTime seconds.")
            state.upload.also {
                state.useCase.analyticsTracker.logEventWithDescription(
                    "UPLOAD_STAGE",
                    "${it.stage} SUCCESS",
                    mapOf(
                        "VIDEO_NAME" to it.name
                    )
                )
                timber.log.Timber.d("Video transcoding completed")
                timber.log.Timber.d("Removing clips directory")
                // Transcoding covers 0–50% of the progress, so finishing it sets exactly 50.
                // Moving to the THUMB stage also stops TranscodeProgressCallback from making
                // further updates.
                it.progress = 50
                it.stage = Upload.Stage.THUMB
                // Launched on IO in a scope built from the use case's context, so the FFmpegKit
                // callback thread is not blocked.
                kotlinx.coroutines.CoroutineScope(state.useCase._currentContext).launch(kotlinx.coroutines.Dispatchers.IO) {
                    UploadSuccessCoroutine.invoke(state.useCase, it)
                }

                it.videoPathList?.forEach { v ->
                    if (v.type == ClipType.APP) {
                        File(v.path).delete()
                    }
                }
            }
        } else if (ReturnCode.isCancel(session.returnCode)) {
            timber.log.Timber.i("Concat Videos command execution cancelled by user.")
            outputFile.delete()
            state.onFailed(Exception("Command execution cancelled by user."))
        } else {
            val errorMsg =
                "Concat Videos command execution failed with rc=${session.returnCode} and the output: ${session.logsAsString.trim()}."
            outputFile.delete()
            state.onFailed(Exception(errorMsg))
        }
    }
}
