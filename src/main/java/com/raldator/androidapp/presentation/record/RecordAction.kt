/*
 * A closed set of immutable inputs for the record screen. They cover camera setup, starting and
 * stopping a recording, undo and clearing of clips, camera, flash and filter switching, navigation
 * requests, and the adding of a remote clip with its URL, duration and ClipType.
 */
package com.raldator.androidapp.presentation.record

import com.raldator.androidapp.domain.entity.ClipType

/**
 * Being sealed, every subclass is declared here, so a when over RecordAction can be exhaustive
 * without an else branch.
 */
sealed class RecordAction {

    data class Setup(
        val isWideAngleAvailable: Boolean,
    ) : RecordAction()

    /**
     * StartRecording and StopRecording both carry a RecordingTrigger, so each end of a recording
     * names what set it off.
     */
    data class StartRecording(
        val recordingTrigger: RecordingTrigger,
    ) : RecordAction()

    data class StopRecording(
        val recordingTrigger: RecordingTrigger,
    ) : RecordAction()

    /**
     * Unlike StartRecording, this and RecordingStopped carry no trigger.
     */
    data object RecordingStarted : RecordAction()

    data object RecordingStopped : RecordAction()

    data object UndoLastVideo : RecordAction()

    data object RemoveAllVideos : RecordAction()

    data object CreateVideo : RecordAction()

    data object SwitchCamera : RecordAction()

    data object SwitchWideAngleCamera : RecordAction()

    data object CancelRecording : RecordAction()

    data object SwitchFlashMode : RecordAction()

    data object ChangeToPrevFilter : RecordAction()

    data object ChangeToNextFilter : RecordAction()

    data object NavigateBack : RecordAction()

    data object NavigateToSettings : RecordAction()

    data class NavigateToVideoBrowser(
        val fromDevice: Boolean,
    ) : RecordAction()

    data class AddRemoteVideo(
        val url: String,
        val duration: Long,
        val clipType: ClipType,
    ) : RecordAction()
}
