/*
 * Builder that keeps the app, singleton and activity components and, on each build, makes a fresh
 * fragment component over them.
 */
package app.injection;

import managers.FragmentComponents;

public final class ComponentHolder implements FragmentComponents.Builder {

    public final AppComponent appComponent;

    public final SingletonComponent singletonComponent;
    public final ActivityComponent activityComponent;

    public ComponentHolder(AppComponent appComponent, SingletonComponent singletonComponent,
            ActivityComponent activityComponent) {
        super();
        this.appComponent = appComponent;
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * A new fragment component on the three levels held here.
     */
    @Override
    public FragmentComponentImpl build() {
        // No caching: two build calls give two distinct fragment components sharing the same
        // parents.
        return new FragmentComponentImpl(appComponent, singletonComponent, activityComponent);
    }
}
