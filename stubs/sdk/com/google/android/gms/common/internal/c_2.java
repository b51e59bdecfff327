// Stand-in for the name com.google.android.gms.common.internal.c_2 (Play services' BaseGmsClient), which merged Play
// services code (app.gms.connection.ConnectionResultTask) names only for its nested callback c_2.c_3, the served
// BaseGmsClient.ConnectionProgressReportCallbacks, whose one method it calls as a.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

public final class c_2 {
    private c_2() {
    }

    /** Told the result of binding to the service; a is the served onReportServiceBinding. */
    public interface c_3 extends BaseGmsClient.ConnectionProgressReportCallbacks {
        default void a(ConnectionResult result) {
            onReportServiceBinding(result);
        }
    }
}
