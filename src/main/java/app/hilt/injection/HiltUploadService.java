/*
 * Base lifecycle service that lazily builds one Hilt service component manager and injects this
 * service, which must be an UploadVideoService, before the superclass onCreate runs.
 */
package app.hilt.injection;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.internal.GeneratedComponentManager;
import app.hilt.managers.ServiceComponentManager;

import com.raldator.androidapp.presentation.upload_videos.UploadVideoService;

public abstract class HiltUploadService extends LifecycleService implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;
    public boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onCreate() {
        if (!this.injected) {
            // The flag is set before injecting, so if injection fails it is not retried on a later
            // onCreate.
            this.injected = true;
            ((ServiceInjector) generatedComponent()).injectService((UploadVideoService) this);
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field makes sure at most one manager is created
        // per service instance.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
