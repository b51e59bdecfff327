package app.video.player;

import com.raldator.androidapp.presentation.video_player.VideoPlayerFragment;

/**
 * Injector of VideoPlayerFragment (Hilt's VideoPlayerFragment_GeneratedInjector): the fragment
 * component implements it and Hilt_VideoPlayerFragment calls it on first attach.
 */
public interface VideoPlayerFragmentInjector {
    void injectVideoPlayerFragment(VideoPlayerFragment videoPlayerFragment);
}
