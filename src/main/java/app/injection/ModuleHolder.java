package app.injection;

/**
 * Like ComponentHolder without an activity level; handed to the keyed factory.
 */
public final class ModuleHolder {

    public final AppComponent appComponent;

    public final SingletonComponent singletonComponent;

    public ModuleHolder(AppComponent appComponent, SingletonComponent singletonComponent) {
        this.appComponent = appComponent;
        this.singletonComponent = singletonComponent;
    }
}
