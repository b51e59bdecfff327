/*
 * Holds the video path, output folder, quality, audio flag and frame time for creating a
 * thumbnail.
 */
package app.usecase

import com.raldator.androidapp.domain.entity.preferences.VideoQuality

class CreateThumbnailParams(
    val videoPath: String,
    val targetDirPath: String,
    val videoQuality: VideoQuality,
    val useAudio: Boolean,
    val timeMs: Long
)
