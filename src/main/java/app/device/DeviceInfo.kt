package app.device

import app.model.Result

/**
 * The device's media tools: video durations and thumbnails, and image conversion.
 */
interface DeviceInfo {
    /** The video's duration in ms, 0 when it cannot be read. */
    suspend fun getDuration(path: String): Long

    /**
     * Writes one frame of the video at timeMs (0 means 300 ms in) to outputPath, outputSize pixels wide:
     * 16:9 when isHuge, else square. Success is Result.Loading(outputPath).
     */
    suspend fun createThumbnail(videoPath: String, outputSize: Int, outputPath: String, isHuge: Boolean, timeMs: Long): Result<String>

    /** Compresses the image at imagePath into a JPEG at destination (which may be the same path). */
    suspend fun convert(imagePath: String, destination: String): Boolean
}
