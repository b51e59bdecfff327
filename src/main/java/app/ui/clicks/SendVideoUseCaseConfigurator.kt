/*
 * Callback that useCaseId turns into one of three behaviours, with contactId cast to the object
 * that branch needs: wiring send callbacks to an MpiLineViewModel, passing a scanned VIN to the
 * vehicle browser, or setting an error handler for a CustomersViewModel.
 */
package app.ui.clicks

import com.raldator.androidapp.presentation.browsers.vehicle.VehicleBrowserEvent
import com.raldator.androidapp.presentation.browsers.vehicle.VehicleBrowserFragment
import com.raldator.androidapp.presentation.browsers.vehicle.vin_scanner.VinScannerResult
import com.raldator.androidapp.presentation.customers.CustomersViewModel
import com.raldator.androidapp.presentation.customers.UnassignErrorCoroutine
import com.raldator.androidapp.presentation.repair_orders.mpi_line.MpiLineViewModel
import com.raldator.androidapp.presentation.repair_orders.mpi_line.SendMpiLineFailureCoroutine
import com.raldator.androidapp.presentation.repair_orders.mpi_line.SendMpiLineSuccessCoroutine
import app.usecase.ResultCallbacks

class SendVideoUseCaseConfigurator(
    val useCaseId: Int,
    val contactId: Any
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        // A mismatched pair, such as id 1 with a view model, throws ClassCastException at the
        // cast.
        when(useCaseId) {
            0 -> {
                val configure = param as ResultCallbacks<Unit>
                val loading = contactId as MpiLineViewModel
                configure.onValue = SendMpiLineVideoState(loading)
                configure.onProgress = SendMpiLineFailureCoroutine(loading)
                configure.onError = SendMpiLineSuccessCoroutine(loading)
            }
            1 -> {
                // Starts a vehicle browse filtered by the scanned VIN number.
                val result = param as VinScannerResult
                (contactId as VehicleBrowserFragment).viewModel.onEvent(VehicleBrowserEvent.BrowseVehicles(result.vinNumber))
            }

            else -> {
                val configure = param as ResultCallbacks<Unit>
                val loading = contactId as CustomersViewModel
                // Only the first callback argument reaches UnassignErrorCoroutine; the other two
                // are dropped.
                configure.onError = { error, _, _ -> UnassignErrorCoroutine(loading)(error) }
            }
        }
    }
}
