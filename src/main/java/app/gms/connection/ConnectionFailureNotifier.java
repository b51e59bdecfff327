/*
 * Queued operation that, when delivered, reports the connection result captured at construction to
 * the owner's failure listener, passing the result on unchanged.
 */
package app.gms.connection;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailureNotifier extends QueuedOperation {
    public final CustomerVideoUploadDao owner;
    public final ConnectionResult result;

    public ConnectionFailureNotifier(CustomerVideoUploadDao connectionManager, SettingsRepository queuedOperationHandler, ConnectionResult connectionResult) {
        super(queuedOperationHandler);
        this.owner = connectionManager;
        this.result = connectionResult;
    }

    @Override
    public final void deliver() {
        // failureListener is read at delivery time, so the listener set at that moment receives
        // the result.
        this.owner.failureListener.onConnectionFailed(this.result);
    }
}
