/*
 * One-shot view-model outputs: send a chosen link string, send a vehicle id's AutoBio report, or
 * dismiss.
 */
package com.raldator.androidapp.presentation.messages.send_vehicle

sealed class SendVehicleEffect {
    data class SendVehicleLink(val vehicleLink: String) : SendVehicleEffect()

    data class SendAutoBio(val vehicleId: Long) : SendVehicleEffect()

    data object Dismiss : SendVehicleEffect()
}
