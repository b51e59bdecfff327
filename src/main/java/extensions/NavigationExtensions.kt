package extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.presentation.util.FragmentResultParcelListener
import logging.Logger
import nav.Directions

// Navigation and fragment-result helpers in the forms that the customers screens call them.

/** The NavController of the NavHostFragment this fragment is in; throws when there is none. */
fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)

/**
 * Navigates along the action with its arguments. A navigation that fails (the action is not reachable from the
 * current destination, e.g. on a repeated tap) is logged, not thrown.
 */
fun Fragment.navigate(navController: NavController, directions: Directions) {
    try {
        navController.navigate(directions.actionId, directions.arguments)
    } catch (e: Exception) {
        Logger.e(e)
    }
}

/**
 * Delivers the Parcelable result set under key (the request key and the bundle key are the same) to callback,
 * while this fragment is at least started. A new listener for the key replaces the old one.
 */
inline fun <reified T : Any> Fragment.listenForResult(key: String, noinline callback: (T) -> Unit) {
    parentFragmentManager.setFragmentResultListener(key, this, FragmentResultParcelListener(key, T::class.java, callback))
}
