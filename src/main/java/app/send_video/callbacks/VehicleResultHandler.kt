/*
 * Forwards the vehicle picked in the vehicle browser to the send-video view model as a
 * ChangeVehicle action.
 */
package app.send_video.callbacks

import com.raldator.androidapp.presentation.browsers.vehicle.VehicleBrowserResult
import com.raldator.androidapp.presentation.send_video.SendVideoFragment
import com.raldator.androidapp.presentation.send_video.SendVideoAction

internal class VehicleResultHandler(
    private val fragment: SendVideoFragment,
) : Action1 {

    override operator fun invoke(
        p1: Any?,
    ): Any? {
        // A null or non-VehicleBrowserResult argument makes this cast throw.
        val vehicleBrowserResult =p1 as VehicleBrowserResult
        (fragment.viewModel).onEvent(
            SendVideoAction.ChangeVehicle(
                vehicleBrowserResult.vehicle
            )
        )
        return Unit
    }
}
