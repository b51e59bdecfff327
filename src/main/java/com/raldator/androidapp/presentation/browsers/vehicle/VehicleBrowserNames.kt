package com.raldator.androidapp.presentation.browsers.vehicle

import androidx.appcompat.widget.Toolbar
import com.raldator.androidapp.presentation.base.BaseFragmentToolbar
import com.raldator.androidapp.presentation.browsers.vehicle.vin_scanner.VinScannerResult

// The vehicle picker's calls in the forms it makes them.

/**
 * The toolbar of the picker: title and a back (close) button; the bottom view and the app logo are not part of
 * this toolbar.
 */
internal fun BaseFragmentToolbar.configure(
    toolbar: Toolbar,
    title: String,
    hideBottomView: Boolean,
    closeAction: Boolean,
    visibleAppLogo: Boolean,
): Unit = configure(toolbar = toolbar, title = title, showNavigationIcon = closeAction)

/** The scanned VIN. */
internal val VinScannerResult.vin: String
    get() = vinNumber
