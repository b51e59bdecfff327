/*
 * Runs ffmpeg synchronously to grab one frame from the video at the given offset, pad or crop it,
 * scale it to outputSize wide and write it to filePath. Success returns filePath in
 * Result.Loading. Cancel, failure or an exception becomes Result.Error, except coroutine
 * cancellation, which is rethrown.
 */
package media

import app.model.Result
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import java.util.concurrent.CancellationException

class ThumbnailCreation(
    val offsetTime: Long,
    val isHuge: Boolean,
    val videoPath: String,
    val outputSize: Int,
    val filePath: String
) {
    /**
     * Create thumbnail from video
     */
    suspend operator fun invoke(): Result<String> {
        return try {
            // An offset of 0 is treated as 300 ms.
            val timeOffset = if (offsetTime == 0L) 300L else offsetTime
            // Non-huge frames end up square: 1080x1920 keeps its size through the pad and is then
            // cropped to 1080x1080 at the centre, while 1920x1080 is padded to 1920x1920.
            val padArgs = if (isHuge) {
                "pad=ih*16/9:ih:(ow-iw)/2:(oh-ih)/2"
            } else {
                "pad=iw:'if(gt(iw, ih), iw, ih)':(ow-iw)/2:(oh-ih)/2,crop='if(gt(iw,ih),ih,iw)':'if(gt(iw,ih),ih,iw)'"
            }
            val arguments = arrayOf(
                "-y",
                "-i", videoPath,
                "-ss", "${timeOffset}ms",
                "-filter:v", "${padArgs}, scale=${outputSize}:-1",
                "-vframes", "1",
                filePath
            )
            val command = arguments.joinToString(" ")
            timber.log.Timber.d("createThumbnailFromVideo: ffmpeg command = $command")
            val session = FFmpegKit.executeWithArguments(arguments)
            if (ReturnCode.isSuccess(session.returnCode)) {
                timber.log.Timber.d("Thumbnail command execution completed successfully.")
                Result.Loading(filePath, false)
            } else if (ReturnCode.isCancel(session.returnCode)) {
                timber.log.Timber.i("Thumbnail command execution cancelled by user.")
                Result.Error(Exception("Thumbnail command execution cancelled by user."), null)
            } else {
                val errorMsg =
                    "Thumbnail command execution failed with rc=${session.returnCode} and the output: ${session.logsAsString.trim()}."
                timber.log.Timber.e(errorMsg)
                Result.Error(Exception(errorMsg), null)
            }
        } catch (e: Exception) {
            if (e is CancellationException)
                throw e
            else {
                timber.log.Timber.e(e)
                Result.Error(e, null)
            }
        }
    }
}
