package videobrowserinjection;

import com.raldator.androidapp.presentation.browsers.video.VideoBrowserFragment;

/**
 * Injector of VideoBrowserFragment (Hilt's VideoBrowserFragment_GeneratedInjector): the fragment
 * component implements it and Hilt_VideoBrowserFragment calls it on first attach.
 */
public interface VideoBrowserFragmentInjector {
    void injectVideoBrowserFragment(VideoBrowserFragment videoBrowserFragment);
}
