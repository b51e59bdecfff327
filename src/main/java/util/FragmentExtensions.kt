/*
 * Lets callers in this package reach the fragment and navigation helpers of app.presentation.util:
 * each function forwards its receiver and arguments unchanged to the same-named helper, which is
 * imported under an Impl alias so that the wrapper and its target can both be named in this file.
 * Nothing here holds state or adds checks of its own.
 */
package util

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.presentation.util.applySystemBarStyle as applySystemBarStyleImpl
import app.presentation.util.hasPermissions as hasPermissionsImpl
import app.presentation.util.hideKeyboardFromActivity as hideKeyboardFromActivityImpl
import app.presentation.util.listenForResult as listenForResultImpl
import app.presentation.util.openCustomTab as openCustomTabImpl
import app.presentation.util.popBackStackSafely as popBackStackSafelyImpl
import app.presentation.util.setResultParcelable as setResultParcelableImpl

// The fragment helpers of app.presentation.util under the names that this package's
// callers import.

fun <RESULT_CLASS : Parcelable> Fragment.setResultParcelable(resultClass: RESULT_CLASS, key: String) =
    setResultParcelableImpl(resultClass, key)

fun <T : Any> Fragment.listenForResult(resultClass: Class<T>, key: String, callback: (T) -> Unit) =
    listenForResultImpl(resultClass, key, callback)

fun Fragment.applySystemBarStyle(dark: Boolean) = applySystemBarStyleImpl(dark)

fun Fragment.hideKeyboardFromActivity() = hideKeyboardFromActivityImpl()

fun Fragment.openCustomTab(url: String) = openCustomTabImpl(url)

/**
 * The star spreads the received array back into the target's varargs, so the target gets the same
 * permissions.
 */
fun Fragment.hasPermissions(vararg permissions: String): Boolean = hasPermissionsImpl(*permissions)

fun NavController.popBackStackSafely() = popBackStackSafelyImpl()
