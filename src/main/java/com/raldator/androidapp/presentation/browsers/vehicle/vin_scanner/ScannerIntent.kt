/*
 * Intent carrying recognized text for the view model to check as a VIN.
 */
package com.raldator.androidapp.presentation.browsers.vehicle.vin_scanner

sealed class ScannerIntent {
  data class CheckForVinNumber(val text: String) : ScannerIntent()
}
