/*
 * Creates an empty temporary PNG in the target folder on the IO dispatcher. It then passes the
 * video path, the quality's height, that file's path, the audio flag and the time to the device
 * tools, and returns their result. Any other exception is logged and returned as an error.
 */
package app.usecase

import app.device.DeviceInfo
import app.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.CancellationException

class CreateThumbnailUseCase(
    private val mediaConverterTools: DeviceInfo
) : SuspendUseCase<CreateThumbnailParams, String>() {
    override suspend fun getSource(input: CreateThumbnailParams): Result<String> {
        return try {
            val tempFile = withContext(Dispatchers.IO) {
                File.createTempFile("thumb_", ".png", File(input.targetDirPath))
            }

            mediaConverterTools.createThumbnail(
                input.videoPath,
                input.videoQuality.getHeight(),
                tempFile.absolutePath,
                input.useAudio,
                input.timeMs
            )
        } catch (error: Exception) {
            // Cancellation is rethrown so that a cancelled coroutine stays cancelled instead of
            // becoming an error result.
            if (error is CancellationException) {
                throw error
            }
            timber.log.Timber.e(error, "error creating thumbnail")
            Result.Error(error)
        }
    }
}
