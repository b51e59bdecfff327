/*
 * Immutable UI state for the video player, changed by copying. Its defaults describe an idle
 * JUST_PLAYER session with an empty playlist, at the first item and position zero.
 */
package app.video.player

import com.raldator.androidapp.domain.entity.VideoPathInfo
import com.raldator.androidapp.presentation.video_player.PlaylistDurationResume
import com.raldator.androidapp.presentation.video_player.VideoPlayerType

data class VideoPlayerState(
    val isLoading: Boolean = false,
    val isCreatingThumbnail: Boolean = false,
    val videoPathInfoList: List<VideoPathInfo> = listOf(),
    val isPlaying: Boolean = false,
    val isLandscape: Boolean = false,
    val videoPlayerType: VideoPlayerType = VideoPlayerType.JUST_PLAYER,
    val playbackMediaIndex: Int = 0,
    val playbackPosition: Long = 0
) {
    val videosInfo: List<VideoPathInfo>
        get() = videoPathInfoList

    /** A thumbnail is being made from the chosen frame. */
    val editingVideo: Boolean
        get() = isCreatingThumbnail

    /**
     * Maps each player type to exactly one resume mode, for example SELECT_THUMBNAIL to RESUME.
     * The when has no else branch, so every player type needs its own case here.
     */
    val playlistDurationResume: PlaylistDurationResume
        get() = when (videoPlayerType) {
            VideoPlayerType.CONFIRM_VIDEO -> PlaylistDurationResume.FULLSCREEN
            VideoPlayerType.SELECT_THUMBNAIL -> PlaylistDurationResume.RESUME
            VideoPlayerType.JUST_PLAYER -> PlaylistDurationResume.NO_DATA
        }
}
