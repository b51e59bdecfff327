/*
 * Holds a telemetry client created from the context with the "mlkit:vision" label and default
 * GoogleApi settings, alongside an atomic last-event time that starts at -1.
 */
package app.encoding;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApi;

import telemetry.TelemetryClient;

import java.util.concurrent.atomic.AtomicLong;

public final class CloudLoggerHolder {
    public final TelemetryClient client;
    public final AtomicLong lastEventTime;

    public CloudLoggerHolder(Context context) {
        this.lastEventTime = new AtomicLong(-1L);
        this.client = new TelemetryClient(context, TelemetryClient.API, new com.google.android.gms.common.internal.n_2("mlkit:vision"), GoogleApi.Settings.DEFAULT_SETTINGS);
    }
}
