package viewmodels;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

/**
 * Entry point of the view-model component of the hand-written graph (Hilt's
 * HiltViewModelFactory.ViewModelFactoriesEntryPoint and ViewModelComponentBuilder).
 */
public final class ModelFactories {

    private ModelFactories() {
    }

    /** Implemented by the view-model component: a provider per view-model class name. */
    public interface ViewModelEntry {
        Map<String, Provider<ViewModel>> getViewModelMap();
    }

    /** Builds one view-model component. */
    public interface Builder {
        ViewModelEntry buildViewModelComponent();
    }
}
