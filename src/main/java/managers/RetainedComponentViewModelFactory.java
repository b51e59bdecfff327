package managers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Creates the retained view model of an activity: builds a new retained component from the
 * application component and keeps the creation extras beside it.
 */
public final class RetainedComponentViewModelFactory implements ViewModelProvider.Factory {

    private final Context context;

    public RetainedComponentViewModelFactory(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
        ExtrasHolder extrasHolder = new ExtrasHolder(extras);
        Object component = EntryPointAccessors.fromApplication(context, ActivityComponents.RetainedBuilderEntry.class)
                .createViewModelFactory()
                .build();
        return (T) new ActivityRetainedComponentManager.RetainedComponentViewModel(component, extrasHolder);
    }
}
