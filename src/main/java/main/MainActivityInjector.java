package main;

import com.raldator.androidapp.presentation.activities.MainActivity;

/**
 * Injector of MainActivity (Hilt's MainActivity_GeneratedInjector): the activity component
 * implements it and mainscreen.BaseActivity calls it when the activity gets its context.
 */
public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
