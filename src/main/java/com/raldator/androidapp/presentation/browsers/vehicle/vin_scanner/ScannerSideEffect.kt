/*
 * One-time effect sent to the fragment once a VIN is detected.
 */
package com.raldator.androidapp.presentation.browsers.vehicle.vin_scanner

sealed class ScannerSideEffect {
  data class VinNumberDetected(val vinNumber: String) : ScannerSideEffect()
}
