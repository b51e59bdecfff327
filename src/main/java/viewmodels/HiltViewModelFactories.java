package viewmodels;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;

/**
 * The default view-model factories of injected activities and fragments (Hilt's
 * DefaultViewModelFactories): injected view models come from the graph, others from the delegate.
 */
public final class HiltViewModelFactories {

    private HiltViewModelFactories() {
    }

    public static ViewModelProvider.Factory create(Fragment fragment, ViewModelProvider.Factory delegate) {
        return EntryPoints.get(fragment, ViewModelFactories.FragmentEntry.class)
                .getSubcomponentBuilder()
                .create(delegate);
    }

    public static ViewModelProvider.Factory create(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return EntryPoints.get(activity, ViewModelFactories.ActivityEntry.class)
                .createFragmentFactory()
                .create(delegate);
    }
}
