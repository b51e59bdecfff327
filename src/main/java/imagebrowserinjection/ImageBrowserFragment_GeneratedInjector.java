package imagebrowserinjection;

import com.raldator.androidapp.presentation.browsers.image.ImageBrowserFragment;

/**
 * Injector of ImageBrowserFragment (Hilt's ImageBrowserFragment_GeneratedInjector): the fragment
 * component implements it and Hilt_ImageBrowserFragment calls it on first attach.
 */
public interface ImageBrowserFragment_GeneratedInjector {
    void injectImageBrowserFragment(ImageBrowserFragment imageBrowserFragment);
}
