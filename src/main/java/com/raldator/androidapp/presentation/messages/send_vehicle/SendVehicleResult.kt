/*
 * Parcelable outcomes that can be stored in a Bundle: either a vehicle link string or the vehicle
 * id for an AutoBio report.
 */
package com.raldator.androidapp.presentation.messages.send_vehicle

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class SendVehicleResult : Parcelable {
    @Parcelize
    data class VehicleLink(val vehicleLink: String) : SendVehicleResult()

    @Parcelize
    data class AutoBioReport(val vehicleId: Long) : SendVehicleResult()
}
