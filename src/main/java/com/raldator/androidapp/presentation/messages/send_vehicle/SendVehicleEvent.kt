/*
 * User actions for the view model: pick a link by list position, request AutoBio, or dismiss.
 */
package com.raldator.androidapp.presentation.messages.send_vehicle

sealed class SendVehicleEvent {
    data class SendVehicleLink(val position: Int) : SendVehicleEvent()

    data object SendAutoBio : SendVehicleEvent()

    data object Dismiss : SendVehicleEvent()
}
