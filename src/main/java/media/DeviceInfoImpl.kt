/*
 * Implements DeviceInfo by delegation. The duration and the thumbnail calls each build a one-shot
 * object from their arguments and invoke it at once. Image conversion runs Compressor on the IO
 * dispatcher, with an ImageCompressAction that is given the destination path.
 */
package media

import android.content.Context
import app.device.DeviceInfo
import app.model.Result
import id.zelory.compressor.Compressor
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.util.concurrent.CancellationException

/**
 * DeviceInfo on FFmpegKit (durations, thumbnails) and Compressor (images).
 */
class DeviceInfoImpl(private val context: Context) : DeviceInfo {

    override suspend fun getDuration(path: String): Long = VideoDurationFetch(path)()

    override suspend fun createThumbnail(
        videoPath: String,
        outputSize: Int,
        outputPath: String,
        isHuge: Boolean,
        timeMs: Long
    ): Result<String> = ThumbnailCreation(timeMs, isHuge, videoPath, outputSize, outputPath)()

    override suspend fun convert(imagePath: String, destination: String): Boolean {
        return try {
            Compressor.compress(context, File(imagePath), Dispatchers.IO, ImageCompressAction(destination))
            true
        } catch (e: Exception) {
            // A cancellation is rethrown so the calling coroutine still stops. Any other failure
            // is logged with the source path and returns false. True only means nothing threw,
            // because the file Compressor returns is not read.
            if (e is CancellationException) throw e
            timber.log.Timber.e(e, "convert: $imagePath")
            false
        }
    }
}
