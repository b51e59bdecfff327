package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.presentation.util.navigateSafely as navigateSafelyImpl
import app.presentation.util.openCustomTab as openCustomTabImpl

// The navigation helpers of app.presentation.util under the names that this package's callers import.

fun NavController.navigateSafely(navDirections: NavDirections) = navigateSafelyImpl(navDirections)

/** Navigation under its other name: the same as navigateSafely. */
fun NavController.safeNavigate(navDirections: NavDirections) = navigateSafelyImpl(navDirections)

fun Fragment.openCustomTab(url: String) = openCustomTabImpl(url)
