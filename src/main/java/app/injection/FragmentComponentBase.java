package app.injection;

import dagger.hilt.internal.GeneratedComponent;
import viewmodels.ModelFactories;

/**
 * Declares only the view-model factory entry point, for the view-model components.
 */
public abstract class FragmentComponentBase implements ModelFactories.ViewModelEntry, GeneratedComponent {
}
