package extensions

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.presentation.util.applySystemBarStyle as applySystemBarStyleImpl
import app.presentation.util.findNavController as findNavControllerImpl
import app.presentation.util.hasPermissions as hasPermissionsImpl
import app.presentation.util.hideKeyboardFromActivity as hideKeyboardFromActivityImpl
import app.presentation.util.listenForResult as listenForResultImpl
import app.presentation.util.navigateSafely as navigateSafelyImpl
import app.presentation.util.openCustomTab as openCustomTabImpl
import app.presentation.util.popBackStackSafely as popBackStackSafelyImpl
import app.presentation.util.setResultParcelable as setResultParcelableImpl
import app.presentation.util.startUploadService as startUploadServiceImpl

// The fragment and navigation helpers of app.presentation.util under the names that this package's
// callers import.

fun <RESULT_CLASS : Parcelable> Fragment.setResultParcelable(resultClass: RESULT_CLASS, key: String) =
    setResultParcelableImpl(resultClass, key)

fun <T : Any> Fragment.listenForResult(resultClass: Class<T>, key: String, callback: (T) -> Unit) =
    listenForResultImpl(resultClass, key, callback)

/** The result listener under its other name: the same as listenForResult. */
fun <T : Any> Fragment.setParcelableResultListener(resultClass: Class<T>, key: String, callback: (T) -> Unit) =
    listenForResultImpl(resultClass, key, callback)

fun Fragment.applySystemBarStyle(dark: Boolean) = applySystemBarStyleImpl(dark)

fun Fragment.hideKeyboardFromActivity() = hideKeyboardFromActivityImpl()

fun Fragment.startUploadService() = startUploadServiceImpl()

fun Fragment.openCustomTab(url: String) = openCustomTabImpl(url)

fun Fragment.hasPermissions(vararg permissions: String): Boolean = hasPermissionsImpl(*permissions)

/** The nav controller, or null (logged) when the fragment is not inside a NavHostFragment. */
fun Fragment.findNavControllerOrNull(): NavController? = findNavControllerImpl()

fun NavController.navigateSafely(navDirections: NavDirections) = navigateSafelyImpl(navDirections)

/** Navigation under its other name: the same as navigateSafely. */
fun NavController.safeNavigate(navDirections: NavDirections) = navigateSafelyImpl(navDirections)

fun NavController.popBackStackSafely() = popBackStackSafelyImpl()
