/*
 * Hosts the app's navigation graph and reacts to its view model: while the activity is at least
 * created, it collects session state for rendering and a stream of side-effect commands. Side
 * effects run one after another. One kind starts the upload service when the app is in the
 * foreground and notifications are allowed; the other relaunches the activity in a fresh task
 * unless the current destination is exempt. Volume key presses and releases go down through nested
 * navigation hosts to the visible screen if that screen handles them. New intents become deep
 * links only while a user profile is loaded.
 */
package com.raldator.androidapp.presentation.activities

import app.analytics.AnalyticsLogger
import android.Manifest
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.upload_videos.UploadVideoService
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mainscreen.BaseActivity
import mainscreen.UiState
import permissions.NotificationPermissionCallback
import timber.log.Timber
import volumekeys.VolumeKeyHandler
import java.util.concurrent.CancellationException

@AndroidEntryPoint
class MainActivity : BaseActivity() {

    private val viewModel: MainViewModel by viewModels()
    lateinit var binding: AnalyticsLogger

    /**
     * Registered as a field initializer because the activity result API requires registration
     * before the activity reaches STARTED; it is launched only when the notification permission is
     * missing.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        NotificationPermissionCallback(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_2)
        lifecycleScope.launch {
            // Both collectors start once the activity is created and are cancelled when it is
            // destroyed; collectLatest drops an unfinished render when a newer state arrives.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.sessionState.collectLatest {
                        render(it)
                    }
                }
                launch {
                    // collect handles events one at a time, so a later event waits while
                    // checkForPendingUploads is suspended in its delay.
                    viewModel.events.collect(SideEffectCollector())
                }
            }
        }
    }

    /**
     * Only logs the state; nothing on screen changes from it.
     */
    private fun render(state: UiState) {
        Timber.d("render() called with: state = [$state]")

    }

    private inner class SideEffectCollector : FlowCollector<CreateCustomerParams> {
        override suspend fun emit(sideEffect: CreateCustomerParams) {
            Timber.d("handleSideEffect() called with: sideEffect = [$sideEffect]")
            when (sideEffect) {
                CreateCustomerParams.CheckForPendingUploads -> {
                    checkForPendingUploads()
                }
                CreateCustomerParams.RestartActivity -> {
                    val currentLabel = getNavController().currentDestination
                    // Destinations are matched by id; with no current destination the id is null,
                    // which is not in the list, so the restart goes ahead.
                    val shouldNotRestart = currentLabel?.id in listOf(
                        R.id.homeScreen,
                        R.id.recordVideoScreen,
                        R.id.videoCapturedScreen,
                        R.id.loginFragment,
                        R.id.sessionExpiredFragment
                    )

                    // On these destinations no restart happens and notifications are left in
                    // place. The login and session-expired screens are where a restart leads without a
                    // user, so restarting there would never end.
                    if (shouldNotRestart) return

                    Timber.d("Restarting activity")
                    // Every notification this app has posted is cleared before the new task
                    // starts.
                    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.cancelAll()

                    val intent = Intent(this@MainActivity, MainActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK removes every activity in the current task
                    // before the new instance starts, so the back stack begins empty.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            }
        }
    }

    private suspend fun checkForPendingUploads() {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The entry for this process is found by pid; if the system returns no process list, the
        // check ends without starting an upload.
        val runningProcess = activityManager.runningAppProcesses?.first { process ->
            process.pid == android.os.Process.myPid()
        } ?: return
        // Only continue while the app process is in the foreground
        if(runningProcess.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
            // Importance grows as priority falls: a visible but not foreground process reports
            // IMPORTANCE_VISIBLE (200), which is above IMPORTANCE_FOREGROUND (100), so it stops
            // here.
            return
        try {
            // Waits 2.5 seconds; if the collecting coroutine is cancelled during the wait, the
            // service is never started.
            delay(2500)
            val service = Intent(this, UploadVideoService::class.java)
            // From Android 13 on, posting notifications needs a runtime grant; without it the
            // permission is requested and the service is not started on this path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    startService(service)
                } else {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            } else {
                startService(service)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine really stops; any other exception is only
            // logged.
            if (e is CancellationException) throw e
            Timber.e(e)
        }
    }

    /**
     * A volume key press goes to the visible screen first; returning true consumes it, so the
     * default handling in super is skipped.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                val handled = dispatchKeyToFragment(keyCode, KeyEvent.ACTION_DOWN)
                if (handled) true else super.onKeyDown(keyCode, event)
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Releases follow the same routing as presses, so a handling screen gets both ACTION_DOWN and
     * ACTION_UP for a key.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                val handled = dispatchKeyToFragment(keyCode, KeyEvent.ACTION_UP)
                if (handled) true else super.onKeyUp(keyCode, event)
            }
            else -> super.onKeyUp(keyCode, event)
        }
    }

    /**
     * The primary navigation fragment is the nav host; its last child is the current destination,
     * which visibleDestination narrows further. Only the action reaches the handler, not which
     * volume key was used.
     */
    private fun dispatchKeyToFragment(keyCode: Int, action: Int): Boolean {
        val currentFragment = supportFragmentManager.primaryNavigationFragment
            ?.childFragmentManager?.fragments?.lastOrNull().visibleDestination()
        return when (currentFragment) {
            is VolumeKeyHandler -> {
                currentFragment.onVolumeKey(action)
                true
            }

            else -> false
        }
    }

    /** A destination that hosts screens of its own (the main menu's tabs) hands on to the one it shows. */
    private fun androidx.fragment.app.Fragment?.visibleDestination(): androidx.fragment.app.Fragment? =
        this?.childFragmentManager?.primaryNavigationFragment?.childFragmentManager?.fragments?.lastOrNull()?.visibleDestination() ?: this

    /**
     * The fragment in root_fragments must be a NavHostFragment, or the cast throws.
     */
    private fun getNavController(): NavHostController =
        (supportFragmentManager.findFragmentById(R.id.root_fragments) as NavHostFragment).navController as NavHostController

    override fun onNewIntent(intent: Intent?) {
        Timber.d("onNewIntent() called with: intent = [$intent]")
        super.onNewIntent(intent)
        // The session state is read once here rather than observed; while no user profile is
        // available, incoming deep links are dropped.
        val sessionState = viewModel.sessionState.value
        if (sessionState.isUserProfileAvailable) {
            val data = intent?.data
            if (data != null) {
                // A link whose encoded path is exactly /info is consumed without navigating.
                if (data.encodedPath == "/info") {
                    return
                }
                getNavController().handleDeepLink(intent)
            }
        }
    }
}
