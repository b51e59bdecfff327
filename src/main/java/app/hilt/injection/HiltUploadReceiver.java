/*
 * Base broadcast receiver that injects its dependencies through Hilt when it receives its first
 * broadcast. Double-checked locking on a volatile flag makes injection happen once per receiver
 * instance, even if onReceive runs on several threads. The component comes from the application,
 * is cast to ReceiverInjector and is applied to this instance, which must be an
 * UploadVideoNotificationReceiver or the cast throws.
 */
package app.hilt.injection;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponentManager;

import com.raldator.androidapp.presentation.upload_videos.UploadVideoNotificationReceiver;

public abstract class HiltUploadReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // This fast path skips the lock once injection is done; because the flag is volatile, a
        // write made on another thread is visible here.
        if (!this.injected) {
            synchronized (this.lock) {
                // The flag is checked again under the lock so that a thread that waited for the
                // lock does not inject a second time.
                if (!this.injected) {
                    Application disabledDispatchersInstantTask = Contexts.getApplication(context.getApplicationContext());
                    boolean z = disabledDispatchersInstantTask instanceof GeneratedComponentManager;
                    Class cls = disabledDispatchersInstantTask.getClass();
                    // Fails fast unless the application context's Application implements
                    // GeneratedComponentManager.
                    if (!z) {
                        throw new IllegalArgumentException("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: " + cls);
                    }
                    // The cast assumes the application component implements ReceiverInjector; if
                    // it does not, a ClassCastException is thrown.
                    ReceiverInjector disabledDispatchersInstantTask2 = (ReceiverInjector) ((GeneratedComponentManager<?>) disabledDispatchersInstantTask).generatedComponent();
                    UploadVideoNotificationReceiver receiver = (UploadVideoNotificationReceiver) this;
                    disabledDispatchersInstantTask2.injectReceiver(receiver);
                    // The flag is set only after injection succeeds, so if injection throws, the
                    // next broadcast tries again.
                    this.injected = true;
                }
            }
        }
    }
}
