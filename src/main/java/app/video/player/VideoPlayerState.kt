package app.video.player

import com.raldator.androidapp.domain.entity.VideoPathInfo
import com.raldator.androidapp.presentation.video_player.VideoPlayerType

/**
 * The defaults describe an idle player with an empty list, with playback at the start.
 */
data class VideoPlayerState(
    val isLoading: Boolean = false,
    val isCreatingThumbnailLoading: Boolean = false,
    val videoPathInfoList: List<VideoPathInfo> = listOf(),
    val isPlaying: Boolean = false,
    val isLandscape: Boolean = false,
    val videoPlayerType: VideoPlayerType = VideoPlayerType.JUST_PLAYER,
    val playbackMediaIndex: Int = 0,
    val playbackPosition: Long = 0
)
