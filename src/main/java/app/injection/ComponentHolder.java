package app.injection;

/**
 * Bundles all three component levels so dependent code reaches app, singleton and activity
 * bindings through one object.
 */
public final class ComponentHolder {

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
}
