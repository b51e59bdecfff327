package app.injection;

import app.encoding.TextBoundaryFinder;

import lifecycle.RetainedLifecycle;

import viewmodels.RetainedLifecycleState;

public final class SingletonComponent extends SecondaryComponentBase {

    public final AppComponent appComponent;
    public final SingletonComponent selfRef = this;
    /**
     * ObjectFactory makes a new RetainedLifecycleState on every get; presenter requests all go
     * through this wrapping provider.
     */
    public final dagger.internal.c_2<RetainedLifecycle> presenterProvider = dagger.internal.a_2.a(new ObjectFactory<>());


    public SingletonComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public RetainedLifecycle getPresenter() {
        return this.presenterProvider.get();
    }

    @Override
    public TextBoundaryFinder createDataService() {
        // A new service per call, bound to this component and the app component.
        return new TextBoundaryFinder(appComponent, selfRef);
    }


    public static final class ObjectFactory<T> implements dagger.internal.c_2<T> {
        @Override
        public T get() {
            // Unchecked cast: T must be a type RetainedLifecycleState satisfies, or a
            // ClassCastException surfaces at the caller.
            return (T) new RetainedLifecycleState();
        }
    }
}
