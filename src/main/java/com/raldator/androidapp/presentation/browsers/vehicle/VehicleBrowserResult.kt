/*
 * Wraps a chosen Vehicle so it can be returned as a Parcelable result; its parcel holds only the
 * vehicle's own data, written and read through Vehicle's parcel methods.
 */
package com.raldator.androidapp.presentation.browsers.vehicle

import android.os.Parcel
import android.os.Parcelable
import com.raldator.androidapp.domain.entity.Vehicle

class VehicleBrowserResult(val vehicle: Vehicle) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        this.vehicle.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<VehicleBrowserResult> {
        override fun createFromParcel(parcel: Parcel): VehicleBrowserResult {
            // Nothing precedes the vehicle data in the parcel, so Vehicle.CREATOR reads exactly
            // what writeToParcel wrote.
            return VehicleBrowserResult(Vehicle.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<VehicleBrowserResult?> {
            return arrayOfNulls(size)
        }
    }
}
