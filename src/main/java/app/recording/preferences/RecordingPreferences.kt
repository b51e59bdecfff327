/*
 * Groups the recording settings (video quality, recording mode, orientation, the
 * isSelfieBrightEnabled flag and the camera library) into one immutable value with generated
 * equality and copy.
 */
package app.recording.preferences

import com.raldator.androidapp.domain.entity.preferences.CameraLib
import com.raldator.androidapp.domain.entity.preferences.RecordingMode
import com.raldator.androidapp.domain.entity.preferences.RecordingOrientation
import com.raldator.androidapp.domain.entity.preferences.VideoQuality

data class RecordingPreferences(
    val videoQuality: VideoQuality,
    val recordingMode: RecordingMode,
    val recordingOrientation: RecordingOrientation,
    val isSelfieBrightEnabled: Boolean,
    val cameraLib: CameraLib
)
