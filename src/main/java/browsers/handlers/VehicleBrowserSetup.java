package browsers.handlers;

import functions.Action1;

import app.usecase.ResultCallbacks;

import com.raldator.androidapp.presentation.browsers.vehicle.VehicleBrowserViewModel.DebouncedSearchCoroutine.SearchErrorCoroutine;
import com.raldator.androidapp.presentation.browsers.vehicle.VehicleBrowserViewModel.DebouncedSearchCoroutine.SearchResultsCombineCoroutine;
import com.raldator.androidapp.presentation.browsers.vehicle.VehicleBrowserViewModel.DebouncedSearchCoroutine.SearchSuccessCoroutine;
import com.raldator.androidapp.presentation.browsers.vehicle.VehicleBrowserViewModel;

import kotlin.Unit;

public final class VehicleBrowserSetup implements Action1<Object> {

    public final int type;
    public final Object target;

    public VehicleBrowserSetup(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Unit invoke(Object param1) {

        // Type 0 expects a ResultCallbacks argument and a VehicleBrowserViewModel target, and sets
        // all three callbacks.
        switch(type) {
            case 0:
                {
                    ResultCallbacks callbacks = (ResultCallbacks) param1;
                    VehicleBrowserViewModel viewModel = (VehicleBrowserViewModel) target;
                    // Each coroutine is built from the same view model: loading when the search starts,
                    // then the error or the results.
                    callbacks.setOnValue(new SearchSuccessCoroutine(viewModel));
                    callbacks.setOnError(new SearchErrorCoroutine(viewModel));
                    callbacks.setOnProgress(new SearchResultsCombineCoroutine(viewModel));
                }
                return Unit.INSTANCE;
            default:
                // No other type is built by the app (the other branch belonged to an unidentified
                // library class, u4.b_2).
                return Unit.INSTANCE;
        }
    }
}
