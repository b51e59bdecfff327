package com.raldator.androidapp.presentation.record

/**
 * What the record screen reports to its view model: the user's taps and keys and the camera's
 * callbacks. RecordViewModel.onUiEvent turns each into a RecordAction.
 */
sealed class RecordUiEvent {
    /** The camera is set up; it tells whether a wide-angle lens can be switched to. */
    data class CameraReady(val isWideAngleAvailable: Boolean) : RecordUiEvent()

    data class StartRecording(val trigger: RecordingTrigger) : RecordUiEvent()

    data class StopRecording(val trigger: RecordingTrigger) : RecordUiEvent()

    /** The camera began writing the clip. */
    data object RecordingStarted : RecordUiEvent()

    /** The camera finished writing the clip. */
    data object RecordingStopped : RecordUiEvent()

    /** The camera ended the clip on an error; the clip is dropped. */
    data object RecordingFailed : RecordUiEvent()

    /** The camera ended the clip at the time limit. */
    data object MaxDurationReached : RecordUiEvent()

    data object SwitchCamera : RecordUiEvent()

    /** Between the normal and the wide-angle back lens. */
    data object ToggleLens : RecordUiEvent()

    data object ToggleFlash : RecordUiEvent()

    data object DeleteLastClip : RecordUiEvent()

    data object Close : RecordUiEvent()

    /** Done recording: make the thumbnail and go on to sending. */
    data object Next : RecordUiEvent()

    /** Add videos from the device. */
    data object OpenGallery : RecordUiEvent()

    data object OpenSettings : RecordUiEvent()
}
