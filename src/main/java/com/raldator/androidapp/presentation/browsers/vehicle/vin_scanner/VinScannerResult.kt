/*
 * Parcelable carrier that returns the scanned VIN to the calling screen.
 */
package com.raldator.androidapp.presentation.browsers.vehicle.vin_scanner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class VinScannerResult(val vinNumber: String) : Parcelable
