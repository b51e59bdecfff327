/*
 * Contract for attaching behaviour to a vehicle browser fragment through a single bind call.
 */
package browsers.handlers;

import com.raldator.androidapp.presentation.browsers.vehicle.VehicleBrowserFragment;

public interface BrowserBinder {
    void bindTo(VehicleBrowserFragment browserFragment);
}
