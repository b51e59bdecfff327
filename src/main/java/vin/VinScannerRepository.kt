package vin

/** The VIN scanner's view model under the name that the VIN check uses for it. */
typealias VinScannerRepository = viewmodel.VinScannerViewModel
