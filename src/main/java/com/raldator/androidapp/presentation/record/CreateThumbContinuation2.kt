/*
 * Turns the recorded video and its thumbnail into a SendVideoInfo and sends the matching
 * navigation effect: MPI-line and repair-order videos go to the video player in confirm mode, with
 * a landscape flag taken from the recording orientation, and all other kinds go to the send-video
 * screen. On any failure it logs the error, clears the loading flag and emits an error effect with
 * a string resource.
 */
package com.raldator.androidapp.presentation.record

import com.raldator.androidapp.domain.entity.SendVideoInfo
import com.raldator.androidapp.domain.entity.preferences.RecordingOrientation
import com.raldator.androidapp.presentation.video_player.VideoPlayerType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun RecordViewModel.createThumbContinuation2(thumbnailPath: String) {
        try {
            val sendVideoInfo = this.buildSendVideoInfo(this.recordVideoInfo, thumbnailPath)
            if (sendVideoInfo is SendVideoInfo.FromMpiLine || sendVideoInfo is SendVideoInfo.FromRepairOrder) {
                this.eventChannel.send(
                    RecordEffect.NavigateToVideoPlayer(
                        sendVideoInfo,
                        sendVideoInfo.videoOrientation == RecordingOrientation.LANDSCAPE,
                        VideoPlayerType.CONFIRM_VIDEO
                    )
                )
            } else {
                this.eventChannel.send(RecordEffect.NavigateToSendVideo(sendVideoInfo))
            }

            // The loading flag is cleared only after a one-second pause following the navigation
            // effect.
            delay(1000L)
            this.viewState.update { it.copy(isLoading = false) }
        } catch (e: Exception) {
            // Rethrowing keeps coroutine cancellation from being logged and reported to the user
            // as an error.
            if (e is CancellationException) throw e
            timber.log.Timber.e(e)
            this.viewState.update { it.copy(isLoading = false) }
            val message = this.resourcesProvider.getString(2132017330)
            this.eventChannel.send(RecordEffect.ShowError(message))
        }

    }
