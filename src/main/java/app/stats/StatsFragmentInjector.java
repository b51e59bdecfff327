package app.stats;

import com.raldator.androidapp.presentation.stats.StatsFragment;

/**
 * Injector of StatsFragment (Hilt's StatsFragment_GeneratedInjector): the fragment component
 * implements it and Hilt_StatsFragment calls it on first attach.
 */
public interface StatsFragmentInjector {
    void injectStatsFragment(StatsFragment statsFragment);
}
