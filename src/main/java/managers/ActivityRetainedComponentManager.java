package managers;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Keeps the retained component of an activity in a view model of that activity, so that it
 * survives configuration changes, and ends its lifecycle when the view model is cleared (Hilt's
 * ActivityRetainedComponentManager).
 */
public final class ActivityRetainedComponentManager implements GeneratedComponentManager<Object> {

    public final ComponentActivity viewModelStoreOwner;

    public final Context activity;

    private volatile Object component;

    private final Object componentLock = new Object();

    public ActivityRetainedComponentManager(ComponentActivity activity) {
        this.viewModelStoreOwner = activity;
        this.activity = activity;
    }

    private RetainedComponentViewModel viewModel() {
        return new ViewModelProvider(viewModelStoreOwner, new RetainedComponentViewModelFactory(activity))
                .get(RetainedComponentViewModel.class);
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = viewModel().component;
                }
            }
        }
        return component;
    }

    /** The holder of the activity's creation extras, kept with the retained component. */
    public ExtrasHolder getExtrasHolder() {
        return viewModel().extrasHolder;
    }

    /** Holds the retained component and the extras holder across configuration changes. */
    public static final class RetainedComponentViewModel extends ViewModel {

        public final Object component;

        public final ExtrasHolder extrasHolder;

        public RetainedComponentViewModel(Object component, ExtrasHolder extrasHolder) {
            this.component = component;
            this.extrasHolder = extrasHolder;
        }

        @Override
        protected void onCleared() {
            super.onCleared();
            ((RetainedLifecycleImpl) EntryPoints.get(component, RetainedComponents.LifecycleEntry.class)
                    .getPresenter()).dispatchOnCleared();
        }
    }
}
