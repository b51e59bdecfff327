/*
 * Probes the file and returns its duration in milliseconds, so 12.5 s gives 12500, or 0 when the
 * duration is unknown.
 */
package media

import com.arthenica.ffmpegkit.FFprobeKit

class VideoDurationFetch(
    val videoPath: String
) {
    suspend operator fun invoke(): Long {
        val duration = FFprobeKit.getMediaInformation(videoPath).mediaInformation?.duration
        return if (duration != null) ((duration.toDouble() * 1000).toLong()) else 0L
    }
}
