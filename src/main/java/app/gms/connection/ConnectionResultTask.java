/*
 * Queued operation that, when delivered, hands the callback a newly built connection result with
 * status code 16 and no resolution intent.
 */
package app.gms.connection;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultTask extends QueuedOperation {
    public final com.google.android.gms.common.internal.c_2.c_3 callback;

    public ConnectionResultTask(SettingsRepository queuedOperationHandler, com.google.android.gms.common.internal.c_2.c_3 connectionFactory) {
        super(queuedOperationHandler);
        this.callback = connectionFactory;
    }

    @Override
    public final void deliver() {
        // A new result is built on each delivery, so repeated deliveries never share an instance.
        this.callback.a(new ConnectionResult(16, null));
    }
}
