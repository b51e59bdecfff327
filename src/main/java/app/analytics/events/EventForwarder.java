/*
 * Measurement event listener that forwards only allowed event names to the shared dispatcher as
 * message type 2, first passing the name through a lookup table.
 */
package app.analytics.events;

import app.measurement.MeasurementSdk;
import app.support.ArrayLookup;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.r1_2;
import com.google.common.collect.u_2;

public final class EventForwarder implements MeasurementSdk.OnEventListener {
    public final AnalyticsState owner;

    public EventForwarder(AnalyticsState analytics) {
        this.owner = analytics;
    }

    @Override
    public final void onEvent(long timestamp, Bundle bundle, String origin, String str) {
        AnalyticsState analytics = this.owner;
        // Names not in allowedEvents are dropped and no message is sent.
        if (analytics.allowedEvents.contains(str)) {
            Bundle bundle2 = new Bundle();
            u_2<String> map = AnalyticsEvents.reservedEvents;
            // A non-null lookup result replaces the incoming name; a null result keeps the name
            // unchanged.
            String c = ArrayLookup.lookup(str, r1_2.z, r1_2.x);
            if (c != null) {
                str = c;
            }
            bundle2.putString("events", str);
            // Only the possibly mapped name is sent; timestamp, origin and parameters are not
            // included.
            analytics.dispatcher.onMessage(2, bundle2);
        }
    }
}
