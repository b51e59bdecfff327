package app.video.player

import C3.h_2
import com.raldator.androidapp.presentation.video_player.VideoPlayerFragment
import com.raldator.androidapp.presentation.video_player.VideoPlayerViewModelFactory

class VideoPlayerViewModelInitializer(fragment: VideoPlayerFragment) : () -> VideoPlayerViewModelFactory {
    val fragment = fragment

    override fun invoke(): VideoPlayerViewModelFactory {
        // Args come from the fragment's bundle; requireArguments throws if the fragment has no
        // arguments.
        val args by h_2(VideoPlayerFragmentArgs::class) {
            fragment.requireArguments()
        }
        return VideoPlayerViewModelFactory(
            fragment.viewModelAssistedFactory,
            args.videoPathList.toList(),
            args.isLandscape,
            args.playerType,
            args.videosDir
        )
    }
}
