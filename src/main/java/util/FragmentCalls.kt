package util

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.presentation.util.findNavController

// The fragment helpers in call form, with the fragment (or controller) as the first argument, as the
// screens call them.

fun <T : Any> listenForResult(fragment: Fragment, resultClass: Class<T>, key: String, callback: (T) -> Unit) =
    fragment.listenForResult(resultClass, key, callback)

fun <RESULT_CLASS : Parcelable> setResultParcelable(fragment: Fragment, result: RESULT_CLASS, key: String) =
    fragment.setResultParcelable(result, key)

/** The fragment's nav controller, or null (logged) when it is not inside a NavHostFragment. */
fun findNavControllerSafe(fragment: Fragment): NavController? = fragment.findNavController()

/** Navigates unless there is no controller; a failure is logged instead of thrown. */
fun navigate(navController: NavController?, directions: NavDirections) {
    if (navController != null) {
        app.presentation.util.navigate(navController, directions)
    }
}
