/*
 * Abstract base combining the retained lifecycle entry point and the activity component builder
 * entry point.
 */
package app.injection;

import dagger.hilt.internal.GeneratedComponent;
import managers.ActivityComponents;
import managers.RetainedComponents;

public abstract class SecondaryComponentBase implements
            RetainedComponents.LifecycleEntry,
            ActivityComponents.BuilderEntry, GeneratedComponent {
}
