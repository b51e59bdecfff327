package extensions

import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import logging.Logger

// Screen, navigation and list helpers that the screens import from this package.

/** Like popBackStackSafely: a failed navigate-up is logged and ignored. */
fun NavController.navigateUpSafely() {
    try {
        navigateUp()
    } catch (e: Exception) {
        Logger.log(e)
    }
}

/** Keeps the screen on while this fragment wants it (does nothing without an activity window). */
fun Fragment.setKeepScreenOn(keepOn: Boolean) {
    activity?.window?.let { window ->
        if (keepOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}

/** Lays the activity window out full screen, over the status bar, or back (does nothing without a window). */
fun Fragment.setFullScreen(fullScreen: Boolean) {
    activity?.window?.let { window ->
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }
}

/** A thin line between the rows of a vertical list. */
fun RecyclerView.addDividerDecoration() {
    addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
}
