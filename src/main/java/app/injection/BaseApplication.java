package app.injection;

import android.app.Application;

import com.raldator.androidapp.App;

import components.ComponentOwner;
import managers.ComponentManager;

public abstract class BaseApplication extends Application implements ComponentOwner {

    public final ComponentManager componentManager;
    public boolean injected;

    {
        this.injected = false;
        this.componentManager = new ComponentManager(new Object() {});

    }

    @Override
    public void onCreate() {
        // The flag makes injection run once, and running it before super.onCreate means fields are
        // set before any code that call triggers.
        if (!this.injected) {
            this.injected = true;
            ((AppInjector) this.componentManager.component()).inject((App) this);
        }

        super.onCreate();
    }

    @Override
    public final Object component() {
        return this.componentManager.component();
    }
}
