// Stand-in for the Play services connection manager whose connection failures are reported to a listener (its real
// name was lost in the merge), which merged Play services code (app.gms.connection.ConnectionFailureNotifier) knows as
// app.gms.connection.CustomerVideoUploadDao. Called members only: the failure listener, the served
// OnConnectionFailedListener.
package app.gms.connection;

import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public class CustomerVideoUploadDao {
    public OnConnectionFailedListener failureListener;
}
