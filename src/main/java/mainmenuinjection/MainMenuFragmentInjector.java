package mainmenuinjection;

import com.raldator.androidapp.presentation.mainmenu.MainMenuFragment;

/**
 * Injector of MainMenuFragment (Hilt's MainMenuFragment_GeneratedInjector): the fragment component
 * implements it and Hilt_MainMenuFragment calls it on first attach.
 */
public interface MainMenuFragmentInjector {
    void injectMainMenuFragment(MainMenuFragment mainMenuFragment);
}
