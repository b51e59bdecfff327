package app.videos.viewmodel;

import com.raldator.androidapp.presentation.videos.VideosFragment;

/**
 * Injector of VideosFragment (Hilt's VideosFragment_GeneratedInjector): the fragment component
 * implements it and Hilt_VideosFragment calls it on first attach.
 */
public interface VideosFragmentInjector {
    void injectVideosFragment(VideosFragment videosFragment);
}
