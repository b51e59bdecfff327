package app.injection;

import managers.ActivityComponents;
import viewmodels.ModelFactories;

/**
 * Like ComponentHolder without an activity level; handed to the keyed factory, which builds a
 * view-model component from it, and to the activity component manager, which builds an activity
 * component from it.
 */
public final class ModuleHolder implements ActivityComponents.Builder, ModelFactories.Builder {

    public final AppComponent appComponent;

    public final SingletonComponent singletonComponent;

    public ModuleHolder(AppComponent appComponent, SingletonComponent singletonComponent) {
        this.appComponent = appComponent;
        this.singletonComponent = singletonComponent;
    }

    /**
     * A new activity component under the two levels held here.
     */
    @Override
    public ActivityComponent build() {
        return new ActivityComponent(appComponent, singletonComponent);
    }

    /**
     * A new view-model component under the two levels held here.
     */
    @Override
    public ViewModelComponentImpl buildViewModelComponent() {
        return new ViewModelComponentImpl(appComponent, singletonComponent);
    }
}
