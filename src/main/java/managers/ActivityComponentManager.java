/*
 * Builds and caches one activity's Hilt component. On the first generatedComponent call it checks
 * the application and then builds the component through the builder entry point of the activity's
 * retained component, whose manager is made in the constructor.
 */
package managers;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Makes the component of one activity, once, from the retained component of that activity (Hilt's
 * ActivityComponentManager).
 */
public class ActivityComponentManager implements GeneratedComponentManager<Object> {

    /**
     * This is volatile, paired with componentLock, so the double-checked creation builds the
     * component once and publishes it whole.
     */
    private volatile Object component;

    private final Object componentLock = new Object();

    protected final Activity activity;

    public final ActivityRetainedComponentManager activityRetainedComponentManager;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
        // The cast requires a ComponentActivity; any other Activity fails here with a
        // ClassCastException.
        this.activityRetainedComponentManager = new ActivityRetainedComponentManager((ComponentActivity) activity);
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    protected Object createComponent() {
        Application application = activity.getApplication();
        // An application that is not a component manager cannot supply the parent graph, so
        // creation stops with a message naming its class.
        if (!(application instanceof GeneratedComponentManager)) {
            throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. "
                    + (Application.class.equals(application.getClass())
                    ? "Did you forget to specify your Application's class name in your manifest's "
                    + "<application />'s android:name attribute?"
                    : "Found: " + application.getClass()));
        }
        return EntryPoints.get(activityRetainedComponentManager, ActivityComponents.BuilderEntry.class)
                .createDataService()
                .build();
    }
}
