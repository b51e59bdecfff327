package app.injection;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.lifecycle.RetainedLifecycle;

public final class SingletonComponent extends SecondaryComponentBase {

    public final AppComponent appComponent;
    public final SingletonComponent selfRef = this;
    /**
     * ObjectFactory makes a new RetainedLifecycleImpl on every get; presenter requests all go
     * through this wrapping provider.
     */
    public final dagger.internal.Provider<RetainedLifecycle> presenterProvider = dagger.internal.DoubleCheck.provider(new ObjectFactory<RetainedLifecycle>());


    public SingletonComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public RetainedLifecycle getPresenter() {
        return this.presenterProvider.get();
    }

    @Override
    public ModuleHolder createDataService() {
        // A new activity-component builder per call, bound to this component and the app component.
        return new ModuleHolder(appComponent, selfRef);
    }


    public static final class ObjectFactory<T> implements dagger.internal.Provider<T> {
        @Override
        public T get() {
            // Unchecked cast: T must be a type RetainedLifecycleImpl satisfies, or a
            // ClassCastException surfaces at the caller.
            return (T) new RetainedLifecycleImpl();
        }
    }
}
