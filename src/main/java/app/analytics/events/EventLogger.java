/*
 * Measurement event listener that packs each event with a non-null origin and a name outside the
 * reserved set into a bundle and sends it as message type 3.
 */
package app.analytics.events;

import app.measurement.MeasurementSdk;

import android.os.Bundle;

public final class EventLogger implements MeasurementSdk.OnEventListener {
    public final DispatcherHolder owner;

    public EventLogger(DispatcherHolder dispatcherHolder) {
        this.owner = dispatcherHolder;
    }

    @Override
    public final void onEvent(long timestamp, Bundle parameters, String origin, String name) {
        // Events with a null origin or a reserved name are skipped silently.
        if (origin != null) {
            if (!AnalyticsEvents.reservedEvents.contains(name)) {
                Bundle bundle = new Bundle();
                bundle.putString("name", name);
                bundle.putLong("timestampInMillis", timestamp);
                // The incoming parameters bundle is nested under params as passed in.
                bundle.putBundle("params", parameters);
                this.owner.dispatcher.onMessage(3, bundle);
            }
        }
    }
}
