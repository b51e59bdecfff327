/*
 * Click handler shared by two screens and chosen by an integer type. Type 0 casts the fragment to
 * a vehicle browser and sends it the VIN-scanner navigation event; any other value sends the
 * dismiss event to a send-vehicle dialog.
 */
package browsers.handlers;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.raldator.androidapp.presentation.browsers.vehicle.VehicleBrowserEvent;
import com.raldator.androidapp.presentation.browsers.vehicle.VehicleBrowserFragment;
import com.raldator.androidapp.presentation.messages.send_vehicle.SendVehicleDialog;
import com.raldator.androidapp.presentation.messages.send_vehicle.SendVehicleEvent;

public final class FragmentClickListener implements View.OnClickListener {

    public final int type;
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
switch(type) {
    case 0:
        ((VehicleBrowserFragment)fragment).getViewModel().onEvent(VehicleBrowserEvent.NavigateToVinScanner.INSTANCE);
        break;
    // Any type other than 0 lands here, so the fragment must be a SendVehicleDialog or the cast
    // throws ClassCastException.
    default:
        ((SendVehicleDialog)fragment).getViewModel().onEvent(SendVehicleEvent.Dismiss.INSTANCE);
}
    }
}
