/*
 * A sealed set of one-off commands sent toward the screen. handleThumbError, for one, sends
 * ShowError through eventChannel. They drive the camera (initialise, record to a path, stop,
 * flash, lens and filter switches), show errors and dialogs, and request navigation with the data
 * each target needs.
 */
package com.raldator.androidapp.presentation.record

import com.raldator.androidapp.domain.entity.SendVideoInfo
import com.raldator.androidapp.presentation.record.camera.VideoCamera
import com.raldator.androidapp.presentation.video_player.VideoPlayerType

sealed class RecordEffect {

    data object InitializeCamera : RecordEffect()

    /**
     * The sender supplies the file path the recording is written to.
     */
    data class StartRecording(val videoFilePath: String) : RecordEffect()

    data object StopRecording : RecordEffect()

    /**
     * Sets an explicit VideoCamera.FlashMode, whereas SwitchFlashMode carries no mode.
     */
    data class SetFlashMode(val flashMode: VideoCamera.FlashMode) : RecordEffect()

    data object SwitchCamera : RecordEffect()

    data object SwitchWideAngleCamera : RecordEffect()

    data object SwitchFlashMode : RecordEffect()

    data object ChangeToPrevFilter : RecordEffect()

    data object ChangeToNextFilter : RecordEffect()

    /**
     * handleThumbError fills this with error.message.orEmpty(), so an exception without a message
     * yields no text rather than null.
     */
    data class ShowError(val message: String) : RecordEffect()

    data class NavigateToSendVideo(val sendVideoInfo: SendVideoInfo) : RecordEffect()

    data class NavigateToVideoPlayer(
        val sendVideoInfo: SendVideoInfo,
        val isLandScape: Boolean,
        val videoPlayerType: VideoPlayerType,
    ) : RecordEffect()

    data object NavigateBack : RecordEffect()

    data object NavigateToSettings : RecordEffect()

    /**
     * Adds a countDownValue to the fromDevice flag that the matching RecordAction carries.
     */
    data class NavigateToVideoBrowser(
        val fromDevice: Boolean,
        val countDownValue: Long,
    ) : RecordEffect()

    data object OpenNavigateBackConfirmationDialog : RecordEffect()

    data object OpenNotEnoughSpaceDialog : RecordEffect()

    /** Recording was asked for with no recording time left. */
    data object OnProgressFilled : RecordEffect()
}
