package com.raldator.androidapp.presentation.record

import com.raldator.androidapp.domain.entity.SendVideoInfo
import com.raldator.androidapp.presentation.record.camera.CameraSwitch
import com.raldator.androidapp.presentation.video_player.VideoPlayerType

/**
 * One-shot commands to the record screen, made by RecordViewModel from its RecordEffects.
 */
sealed class RecordSideEffect {
    /** Start the camera's preview (the view model found enough free space). */
    data object ResumeCamera : RecordSideEffect()

    /** The filters camera's next or previous filter (a swipe on the preview). */
    data object NextFilter : RecordSideEffect()

    data object PreviousFilter : RecordSideEffect()

    data object PauseCamera : RecordSideEffect()

    data object CloseCamera : RecordSideEffect()

    /** Record a clip into the file at config, the clip's output path. */
    data class StartRecording(val config: String) : RecordSideEffect()

    data object StopRecording : RecordSideEffect()

    data object CancelRecording : RecordSideEffect()

    data object EnableFlash : RecordSideEffect()

    data object DisableFlash : RecordSideEffect()

    /** Switch to the lens of cameraFace. */
    data class SwitchCamera(val cameraFace: CameraSwitch) : RecordSideEffect()

    data class ShowToast(val message: String) : RecordSideEffect()

    data object ShowNoSpaceDialog : RecordSideEffect()

    data object ShowPermissionDialog : RecordSideEffect()

    data object NavigateBack : RecordSideEffect()

    data object NavigateToSettings : RecordSideEffect()

    data class NavigateToSendVideo(val sendVideoInfo: SendVideoInfo) : RecordSideEffect()

    data class NavigateToVideoPlayer(
        val sendVideoInfo: SendVideoInfo,
        val isLandscape: Boolean,
        val playerType: VideoPlayerType,
    ) : RecordSideEffect() {
        /** isLandscape under the name the record screen passes as the player action's second argument. */
        val startIndex: Boolean get() = isLandscape
    }

    /** remainingTime: the recording time left, in ms, for the videos picked. */
    data class NavigateToVideoBrowser(
        val isDeviceVideos: Boolean,
        val remainingTime: Long,
    ) : RecordSideEffect() {
        /** remainingTime under the name the record screen passes to the video browser action. */
        val multiSelect: Long get() = remainingTime
    }
}
