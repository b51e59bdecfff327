package app.injection;

import components.ComponentMarker;
import viewmodels.ModelFactories;

/**
 * Declares only the view-model factory entry point for fragment-level components.
 */
public abstract class FragmentComponentBase implements ModelFactories.ViewModelEntry, ComponentMarker {
}
