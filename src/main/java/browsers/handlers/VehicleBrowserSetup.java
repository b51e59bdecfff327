package browsers.handlers;

import functions.Action1;

import app.usecase.ResultCallbacks;

import com.raldator.androidapp.presentation.browsers.vehicle.SearchErrorCoroutine;
import com.raldator.androidapp.presentation.browsers.vehicle.SearchResultsCombineCoroutine;
import com.raldator.androidapp.presentation.browsers.vehicle.SearchSuccessCoroutine;
import com.raldator.androidapp.presentation.browsers.vehicle.VehicleBrowserViewModel;

import nc.A_2;

public final class VehicleBrowserSetup implements Action1 {

    public final int type;
    public final Object target;

    public VehicleBrowserSetup(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object param1) {

        // Type 0 expects a ResultCallbacks argument and a VehicleBrowserViewModel target, and sets
        // all three callbacks. Every other type only casts the target and ignores the argument.
        switch(type) {
            case 0:
                {
                    ResultCallbacks callbacks = (ResultCallbacks) param1;
                    VehicleBrowserViewModel viewModel = (VehicleBrowserViewModel) target;
                    // Each coroutine is built from the same view model, with null as its second
                    // argument.
                    callbacks.onSuccess = new SearchSuccessCoroutine(viewModel, null);
                    callbacks.onError = new SearchErrorCoroutine(viewModel, null);
                    callbacks.onCombine = new SearchResultsCombineCoroutine(viewModel, null);
                }
                return A_2.a;
            default:
                // Called with the IOException that occurred; only the flag is set.
                ((u4.b_2) target).H = true;
                return A_2.a;
        }
    }
}
