/*
 * Abstract lifecycle-bound base for handling connection failures that also listens for dialog
 * cancellation; subclasses supply the failure handling, which takes an extra int, and the dismiss
 * behavior.
 */
package app.gms.connection;

import android.content.DialogInterface;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

public abstract class ConnectionErrorCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {
    protected ConnectionErrorCallback(LifecycleFragment fragment) {
        super(fragment);
    }

    public abstract void onConnectionFailed(ConnectionResult connectionResult, int i);

    public abstract void onDismiss();
}
