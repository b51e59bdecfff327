package logging

import com.arthenica.ffmpegkit.Log
import com.arthenica.ffmpegkit.LogCallback
import timber.log.Timber

/**
 * Passes each FFmpegKit log line on to the app's debug log.
 */
class FFmpegLogCallback : LogCallback {
    override fun apply(log: Log) {
        Timber.d("ffmpeg: %s", log.message)
    }
}
