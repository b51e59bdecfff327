/*
 * Closeable that also observes a lifecycle; once registered as an observer, close runs when the
 * observed lifecycle reaches ON_DESTROY.
 */
package app.mlkit.text;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.api.d_2;

import java.io.Closeable;

public interface LifecycleCloseable extends Closeable, LifecycleObserver, d_2 {
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
