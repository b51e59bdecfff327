/*
 * Application base that builds its injection graph lazily through a component manager and injects
 * itself once during onCreate.
 */
package app.injection;

import android.app.Application;

import com.raldator.androidapp.App;

import app.core.AppModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import inputmethod.holders.ResultWrapper;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

    public final ApplicationComponentManager componentManager;
    public boolean injected;

    {
        this.injected = false;
        // The supplier runs when the manager first needs the component, giving the new
        // AppComponent this application wrapped in a ResultWrapper.
        this.componentManager = new ApplicationComponentManager(() -> new AppComponent(new AppModule(), new ResultWrapper(this)));

    }

    @Override
    public void onCreate() {
        // The flag keeps a repeated onCreate from injecting twice; injection runs before
        // super.onCreate.
        if (!this.injected) {
            this.injected = true;
            ((AppInjector) this.componentManager.generatedComponent()).inject((App) this);
        }

        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }
}
