/*
 * When invoked, builds the VideoPlayerViewModelFactory for a VideoPlayerFragment. It combines the
 * fragment's viewModelFactory with the navigation arguments and turns their array of video paths
 * into a list.
 */
package app.video.player

import androidx.navigation.NavArgsLazy
import com.raldator.androidapp.presentation.video_player.VideoPlayerFragment
import com.raldator.androidapp.presentation.video_player.VideoPlayerViewModelFactory

class VideoPlayerViewModelInitializer(fragment: VideoPlayerFragment) : () -> VideoPlayerViewModelFactory {
    val fragment = fragment

    override fun invoke(): VideoPlayerViewModelFactory {
        // The arguments are parsed through fromBundle the first time args is read below. A
        // fragment without arguments makes requireArguments throw.
        val args by NavArgsLazy(VideoPlayerFragmentArgs::class) {
            fragment.requireArguments()
        }
        return VideoPlayerViewModelFactory(
            fragment.viewModelFactory,
            args.videoPathList.toList(),
            args.isLandscape,
            args.playerType,
            args.videosDir
        )
    }
}
