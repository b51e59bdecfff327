package homeinjection;

import com.raldator.androidapp.presentation.home.HomeFragment;

/**
 * Injector of HomeFragment (Hilt's HomeFragment_GeneratedInjector): the fragment component
 * implements it and Hilt_HomeFragment calls it on first attach.
 */
public interface HomeFragmentInjector {
    void injectHomeFragment(HomeFragment homeFragment);
}
