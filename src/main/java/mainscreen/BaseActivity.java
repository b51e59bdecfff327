/*
 * Gives MainActivity its Hilt activity component, which ActivityComponentManager makes lazily, and
 * injects the activity the first time it has a context. Injection and generatedComponent both go
 * through componentManager(), so they share one manager.
 */
package mainscreen;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.raldator.androidapp.presentation.activities.MainActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import main.MainActivityInjector;
import managers.ActivityComponentManager;
import viewmodels.HiltViewModelFactories;

/**
 * Injected base of MainActivity (Hilt_MainActivity): injects it through the activity component as
 * soon as it has a context, and hands its default view-model factory out through the graph.
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * This is volatile so that the double-checked lock in componentManager hands other threads a
     * fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public BaseActivity() {
        super();
        // The listener fires when the activity gets its context, so injection happens before the
        // rest of onCreate runs.
        addOnContextAvailableListener(context -> inject());
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The flag keeps repeated calls to a single injection. The cast needs the component to
     * implement MainActivityInjector and this object to be a MainActivity.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((MainActivityInjector) generatedComponent()).injectMainActivity((MainActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform's default factory rather than replacing it.
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }
}
