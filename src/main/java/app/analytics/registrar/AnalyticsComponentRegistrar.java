/*
 * Serves two callers that share no state: create() returns a new MlKitComponent for each container
 * request, and zza() returns p() of the object obtained from c4_2.y.get(), cast to f4_2.
 */
package app.analytics.registrar;

import components.ComponentContainer;
import components.ComponentFactory;
import mlkit.MlKitComponent;

import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.f4_2;
import com.google.android.gms.measurement.internal.O_2;
import com.google.mlkit.common.sdkinternal.h_2;

public final class AnalyticsComponentRegistrar implements ComponentFactory, O_2 {
    @Override
    public Object create(ComponentContainer container) {
        // The dependency is resolved, but the created instance does not take it.
        h_2 dependency = container.get(h_2.class);
        return new MlKitComponent();
    }

    @Override
    public Object zza() {
        return ((f4_2) c4_2.y.get()).p();
    }
}
