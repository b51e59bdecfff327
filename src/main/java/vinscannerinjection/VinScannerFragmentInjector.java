package vinscannerinjection;

import com.raldator.androidapp.presentation.browsers.vehicle.vin_scanner.VinScannerFragment;

/**
 * Injector of VinScannerFragment (Hilt's VinScannerFragment_GeneratedInjector): the fragment
 * component implements it and Hilt_VinScannerFragment calls it on first attach.
 */
public interface VinScannerFragmentInjector {
    void injectVinScannerFragment(VinScannerFragment vinScannerFragment);
}
