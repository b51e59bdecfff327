package com.raldator.androidapp.presentation.browsers.vehicle.vin_scanner

import androidx.fragment.app.Fragment
import util.applySystemBarStyle

/** The system bars' style as the scanner asks for it: light bars (dark icons) over a light background, else dark. */
internal fun Fragment.applySystemBarStyle(isLightBackground: Boolean): Unit = applySystemBarStyle(dark = !isLightBackground)
