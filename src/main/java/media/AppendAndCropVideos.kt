/*
 * Builds one ffmpeg command that joins the clips, in list order, into a single H.264/AAC file,
 * then starts it asynchronously without waiting. Each clip gets a pad-or-crop and scale chain plus
 * an audio track, either its own or a trailing silent input. A shared flag links the completion
 * callback to the progress callback.
 */
package media

import app.usecase.TranscodeFailureListener
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFprobeKit
import com.raldator.androidapp.domain.entity.ClipType
import com.raldator.androidapp.domain.entity.VideoPathInfo
import logging.FFmpegLogCallback
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

class AppendAndCropVideos(
    private val videoOutputPath: String,
    private val clipsVideoPathInfoList: List<VideoPathInfo>,
    val state: TranscodeFailureListener,
    val isHuge: Boolean,
    private val inputMaxHeight: Int,
    private val totalVideoDuration: Long
) {

    suspend fun execute() {
        try {
            // Shared with both callbacks. ConcatCompletionCallback sets it when the session ends,
            // so TranscodeProgressCallback ignores any later statistics.
            val flag = Ref.BooleanRef()

            val srcArgs = mutableListOf<String>()
            var audioMapArgs = ""
            var padArgs = ""

            val videoOutputFile = File(videoOutputPath)

            // Map for ffmpeg args used in complex filter
            var videoMap = ""
            clipsVideoPathInfoList.forEachIndexed { index, videoPathInfo ->
                val isLast = index + 1 == clipsVideoPathInfoList.size

                // Check for audio stream
                var mediaInfoSession =
                    FFprobeKit.getMediaInformation(videoPathInfo.path)
                // Stays true when FFprobe finds no audio stream or returns no media information,
                // so the clip falls back to silence.
                var noAudio = true
                mediaInfoSession?.mediaInformation?.streams?.forEach {
                    if (it.getStringProperty("codec_type") == "audio") {
                        noAudio = false
                    }
                }

                srcArgs += if (videoPathInfo.type == ClipType.EXTERNAL) {
                    listOf("-reconnect", "1", "-i", videoPathInfo.path)
                } else {
                    listOf("-i", videoPathInfo.path)
                }

                if (isLast) {
                    // Added once, after the last clip, so the silent source's input index equals
                    // the clip count; with three clips it is input 3.
                    srcArgs += listOf("-f", "lavfi", "-t", "0.1", "-i", "anullsrc")
                }

                // Huge clips are padded to a 16:9 frame built from their height. DEVICE and
                // EXTERNAL clips are padded to a square of their larger side, so 1080x1920 becomes
                // 1920x1920. APP clips are cropped to a square of their width.
                val splitVa = "[${index}:v] ${
                    if (isHuge) {
                        "pad=ih*16/9:ih:(ow-iw)/2:(oh-ih)/2"
                    } else {
                        when (videoPathInfo.type) {
                            ClipType.DEVICE, ClipType.EXTERNAL -> "pad='if(gt(ih, iw), ih, iw)':'if(gt(iw, ih), iw, ih)':(ow-iw)/2:(oh-ih)/2"
                            ClipType.APP -> "crop=iw:iw"
                        }
                    }
                    }"

                // Target width: a height of 1080 gives 1920 when huge and 1080 otherwise, and an
                // odd result such as 721 becomes 722. It is written as -$yAppend, which ffmpeg's
                // scale reads as keeping the aspect ratio with the width rounded to a multiple of
                // that number.
                var yAppend = if (isHuge) inputMaxHeight * 16 / 9 else inputMaxHeight
                if (yAppend % 2 != 0) {
                    yAppend++
                }

                padArgs +=
                    "$splitVa, scale=-$yAppend:$inputMaxHeight, setsar=1 [clip${index}];"

                // Clips without an audio stream take their audio from the trailing anullsrc input
                val audioMapIndex =
                    if (noAudio) {
                        // With three clips, a silent second clip maps [3:a], which is the anullsrc
                        // input.
                        clipsVideoPathInfoList.size
                    } else {
                        index
                    }

                audioMapArgs += "[${audioMapIndex}:a] anull [audio${index}];"

                videoMap += "[clip${index}][audio${index}]"
            }

            // The labels run clip by clip, video then audio, which is the order concat needs for n
            // segments of one video and one audio stream each.
            videoMap += " concat=n=${clipsVideoPathInfoList.size}:v=1:a=1 [v][a]"
            val arguments = mutableListOf("-y")
            arguments += srcArgs
            arguments += listOf(
                "-filter_complex", "$padArgs $audioMapArgs $videoMap",
                "-map", "[v]",
                "-map", "[a]",
                "-c:a", "aac",
                "-c:v", "h264",
                "-crf", "18",
                "-r", "30",
                "-preset", "veryfast",
                videoOutputPath
            )
            val command = arguments.joinToString(" ")

            timber.log.Timber.d("appendAndCropVideos: executing command ffmpeg $command")


            FFmpegKit.cancel()

            val startTime = System.currentTimeMillis()

            // Returns at once; success, failure and progress arrive later through the callbacks.
            FFmpegKit.executeWithArgumentsAsync(arguments.toTypedArray(), ConcatCompletionCallback(
                flag,
                startTime,
                state,
                videoOutputFile
            ),
                FFmpegLogCallback(), TranscodeProgressCallback(flag, state, totalVideoDuration)
            )
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine stops; any other error goes to
            // state.onFailed.
            if (e is CancellationException)
                throw e
            else
                state.onFailed(e)
        }
    }

}
