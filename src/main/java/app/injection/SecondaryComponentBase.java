package app.injection;

import components.ComponentMarker;
import managers.ActivityComponents;
import managers.RetainedComponents;

/**
 * Union of entry points; SingletonComponent supplies the presenter and data service.
 */
public abstract class SecondaryComponentBase implements
            RetainedComponents.LifecycleEntry,
            ActivityComponents.BuilderEntry, ComponentMarker {
}
