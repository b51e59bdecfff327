package managers;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Makes the component of one fragment, once, from the component of the activity that hosts it (the
 * part of Hilt's FragmentComponentManager that the hand-written graph needs).
 */
public class ComponentManager implements GeneratedComponentManager<Object> {

    private volatile Object component;

    private final Object componentLock = new Object();

    private final Fragment fragment;

    public ComponentManager(Fragment fragment) {
        this.fragment = fragment;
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

    private Object createComponent() {
        Object host = Preconditions.checkNotNull(fragment.getHost(),
                "Hilt Fragments must be attached before creating the component.");
        Preconditions.checkState(host instanceof GeneratedComponentManager,
                "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s",
                host.getClass());
        return EntryPoints.get(host, FragmentComponents.HolderEntry.class).createHolder().build();
    }

    /** The activity behind a context, unwrapping context wrappers. */
    public static Context unwrapActivity(Context context) {
        return FragmentComponentManager.findActivity(context);
    }
}
