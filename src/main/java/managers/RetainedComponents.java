package managers;

import dagger.hilt.android.lifecycle.RetainedLifecycle;

/**
 * Entry point of the retained component (Hilt's
 * ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint).
 */
public final class RetainedComponents {

    private RetainedComponents() {
    }

    /** Implemented by the retained component: the lifecycle that ends when it is cleared. */
    public interface LifecycleEntry {
        RetainedLifecycle getPresenter();
    }
}
