/*
 * Holds one immutable snapshot of the record screen's UI: loading and recording flags, camera
 * face, flash and wide-angle options, progress, formatted recording time, preferences, countdown
 * value and indicators.
 */
package app.presentation.record

import app.recording.preferences.RecordingPreferences
import com.raldator.androidapp.presentation.record.camera.VideoCamera
import com.raldator.androidapp.presentation.widgets.IndicatorProgressBar

data class RecordState(
    val isLoading: Boolean,
    val isRecording: Boolean,
    val cameraFace: VideoCamera.CameraFace,
    val isFlashActive: Boolean,
    val isWideAngleAvailable: Boolean,
    val isWideAngleActive: Boolean,
    val progress: Float,
    val recordingTime: String,
    val recordingPreferences: RecordingPreferences,
    val countDownValue: Long,
    val indicators: List<IndicatorProgressBar.Indicator>
)
