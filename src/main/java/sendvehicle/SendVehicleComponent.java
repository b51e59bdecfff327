package sendvehicle;

import com.raldator.androidapp.presentation.messages.send_vehicle.SendVehicleDialog;

/**
 * Injector of SendVehicleDialog (Hilt's SendVehicleDialog_GeneratedInjector): the fragment
 * component implements it and Hilt_SendVehicleDialog calls it on first attach.
 */
public interface SendVehicleComponent {
    void inject(SendVehicleDialog sendVehicleDialog);
}
