/*
 * Gives fragments helpers for system bars, navigation, downloads, keyboard hiding, custom tabs,
 * permissions, sharing and results. Helpers that reach the activity or context through safe calls
 * do nothing when the fragment is detached, while those using requireActivity, requireContext or
 * requireView throw. setResultParcelable and listenForResult work as a pair on the parent fragment
 * manager under a shared key.
 */
package app.presentation.util

import app.analytics.AnalyticsLogger
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.record.RecordFragment
import com.raldator.androidapp.presentation.upload_videos.UploadVideoService
import com.raldator.androidapp.presentation.videos.VideosFragment
import logging.Logger
import share.shareVideoVia

/**
 * Dark mode paints both bars black and turns off light appearance so their icons draw light;
 * otherwise both take colorBackground with dark icons. Does nothing without an activity.
 */
fun Fragment.applySystemBarStyle(dark: Boolean) {
    activity?.window?.also {
        val controller = WindowCompat.getInsetsController(it, it.decorView)

        if (dark) {
            it.statusBarColor = Color.BLACK
            it.navigationBarColor = Color.BLACK
        } else {
            it.statusBarColor = ContextCompat.getColor(it.context, R.color.colorBackground)
            it.navigationBarColor =
                ContextCompat.getColor(it.context, R.color.colorBackground)
        }

        controller.isAppearanceLightStatusBars = !dark
        controller.isAppearanceLightNavigationBars = !dark
    }
}

/**
 * Throws if the fragment's view does not exist yet. Hiding affects only the status bar and lets a
 * swipe reveal it briefly; showing does not reset that behaviour.
 */
fun RecordFragment.setSystemBarsHidden(hidden: Boolean) {
    activity?.window?.also {
        val insetsController = WindowCompat.getInsetsController(it, requireView())
        if (hidden) {
            insetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            insetsController.hide(WindowInsetsCompat.Type.statusBars())
        } else {
            insetsController.show(WindowInsetsCompat.Type.statusBars())
        }
    }
}

fun RecyclerView.setupWithContext() {
    setLayoutManager(LinearLayoutManager(context))
}

/**
 * Returns null and logs instead of throwing when no NavHostFragment hosts this fragment.
 */
fun Fragment.findNavController(): NavController? {
    return try {
        NavHostFragment.findNavController(this)
    } catch (e: Exception) {
        Logger.log(e)
        null
    }
}

/**
 * Throws if the activity is missing, if it has no nav_host_fragment view, or if that view holds no
 * NavController.
 */
fun Fragment.findNavControllerInActivity(): NavController {
    return requireActivity().findViewById<View>(R.id.nav_host_fragment)!!.findNavController()
}

fun VideosFragment.downloadFile(fileName: String, url: String) {
    val dateFileName = getString(R.string.app_name)
    // Takes everything after the last dot, so a url ending in clip.mp4 gives mp4; with no dot,
    // lastIndexOf returns -1 and the whole url becomes the extension.
    val extension = url.substring(url.lastIndexOf('.') + 1)
    // With the Movies directory set below, the file lands at Movies/<app
    // name>/<fileName>.<extension> in public external storage.
    val destination = "$dateFileName/$fileName.$extension"

    val description = getString(R.string.downloading_video)

    val uri: Uri = Uri.parse(url)
    val request = DownloadManager.Request(uri)
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES, destination)
        .setTitle(fileName)
        .setDescription(description)

    val downloadManager =
        requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    downloadManager.enqueue(request)
}

/**
 * Navigates by the action id and arguments of the directions; any failure, such as an action
 * unknown from the current destination, is logged and ignored.
 */
fun NavController.navigateSafely(navDirections: NavDirections) {
    try {
        navigate(navDirections.actionId, navDirections.arguments)
    } catch (e: Exception) {
        Logger.log(e)
    }
}

fun NavController.popBackStackSafely() {
    try {
        popBackStack()
    } catch (e: Exception) {
        Logger.log(e)
    }
}

fun Fragment.startUploadService() {
    val intent = Intent(context, UploadVideoService::class.java)
    context?.startService(intent)
}

/**
 * Reads focus from the dialog's own window rather than the activity's, and hides nothing when
 * there is no dialog or no focused view.
 */
fun DialogFragment.hideKeyboard() {
    val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

    // Find the currently focused view, so we can grab the correct window token from it.
    dialog?.currentFocus?.let {
        val token = it.windowToken
        if (token != null) {
            imm?.hideSoftInputFromWindow(token, 0)
        }
    }
}

/**
 * Does nothing when the fragment is detached or no view in the activity has focus.
 */
fun Fragment.hideKeyboardFromActivity() {
    activity?.let {
        val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

        // Find the currently focused view, so we can grab the correct window token from it.
        val view: View? = it.currentFocus

        val token = view?.windowToken

        if (token != null) {
            imm?.hideSoftInputFromWindow(token, 0)
        }
    }
}

/**
 * Shows the page title and colours the toolbar with colorToolbar.
 */
fun Fragment.openCustomTab(url: String) {
    activity?.let { activity ->
        val backgroundColor = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ContextCompat.getColor(activity, R.color.colorToolbar))
            .build()

        CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(backgroundColor)
            .setShowTitle(true)
            .build().launchUrl(activity, Uri.parse(url))
    }
}

fun Fragment.hasPermissions(vararg permissions: String): Boolean {
    // With no permissions passed, all returns true without calling requireContext; otherwise every
    // one must be granted.
    return permissions.all { permission ->
        ContextCompat.checkSelfPermission(
            requireContext(),
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }
}

fun Fragment.shareVia(
    analyticsLogger: AnalyticsLogger,
    videoA: String? = null,
    recorded: Boolean = false
) {
    // Unlike findNavController above, this lookup throws when no navigation host is found.
    shareVideoVia(
        analyticsLogger, requireContext(), videoA, NavHostFragment.findNavController(this), recorded
    )
}

fun <RESULT_CLASS : Parcelable> Fragment.setResultParcelable(
    resultClass: RESULT_CLASS,
    key: String
) {
    val bundle = Bundle()
    bundle.putParcelable(key, resultClass)
    // The key serves both as the Bundle entry and as the request key, which
    // FragmentResultParcelListener relies on when reading the result back.
    parentFragmentManager.setFragmentResult(key, bundle)
}

fun <T : Any> Fragment.listenForResult(
    resultClass: Class<T>,
    key: String,
    callback: (T) -> Unit
) {

    val callbackParcel = FragmentResultParcelListener(key, resultClass, callback)
    // Passing this as lifecycle owner delivers results only while the fragment is at least
    // started; a later call with the same key replaces this listener.
    parentFragmentManager.setFragmentResultListener(
        key,
        this,
        callbackParcel
    )

}
