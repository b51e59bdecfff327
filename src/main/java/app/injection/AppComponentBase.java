/*
 * Groups the activity injector, the view-model factory and fragment holder entry points into one
 * abstract base with no members of its own.
 */
package app.injection;

import dagger.hilt.internal.GeneratedComponent;
import main.MainActivityInjector;
import managers.FragmentComponents;
import screens.ActivityInjector;
import viewmodels.ViewModelFactories;

public abstract class AppComponentBase implements
        MainActivityInjector,
        ActivityInjector,
        ViewModelFactories.ActivityEntry,
        FragmentComponents.HolderEntry, GeneratedComponent {
}
