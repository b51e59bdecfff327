/*
 * Runs the web login flow: it shows the view model's loading state as a progress bar and turns the
 * view model's side effects into a custom tab, a failure result, or a restart of MainActivity. The
 * custom tab is started through loginLauncher. The redirect comes back through onNewIntent, and
 * its URI is passed on as ProcessResponse. When the tab closes, the screen finishes unless a login
 * or logout is still in process.
 */
package com.raldator.androidapp.presentation.login.web_login

import logging.Logger2
import app.presentation.util.FinishTransition
import app.presentation.util.MarkAsSentCoroutine
import backpress.BackPressHandlers
import bindings.ActivityLoginWebBinding
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.activities.MainActivity
import login.web.BaseInjectActivity
import login.web.LoginWebBackHandler
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LoginWebActivity : BaseInjectActivity() {

    private val viewModel: LoginWebViewModel by viewModels()
    private lateinit var binding: ActivityLoginWebBinding

    // When the custom tab returns, close the screen unless a login/logout is still being processed.
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        lifecycleScope.launch {
            // Waits 100 ms before reading the state, so the check sees any update made in that
            // short window rather than the state at the moment the tab returned.
            delay(100)
            if (!viewModel.state.value.isLoginLogoutInProcess) {
                finish()
            }
        }
    }

    /**
     * All finish calls, including the ones from the launcher callback and from LoginError, pass
     * through here, so the fade exit is applied on every SDK level.
     */
    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT >= 34) {
            FinishTransition.applyTransition(this@LoginWebActivity)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= 34) {
            MarkAsSentCoroutine.applyTransition(this@LoginWebActivity)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
        // The binding is built by hand, so the inflated root must be a ConstraintLayout that
        // contains progressBar; otherwise this throws a NullPointerException naming the missing
        // ID, or a ClassCastException.
        val view = layoutInflater.inflate(R.layout.activity_login_web, null, false)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.progressBar)
            )
        val layout = view as ConstraintLayout
        binding = ActivityLoginWebBinding(layout, progressBar)
        setContentView(layout)

        BackPressHandlers.register(onBackPressedDispatcher, this, LoginWebBackHandler())

        lifecycleScope.launch {
            // CREATED keeps both collectors running from creation until destruction, so side
            // effects are handled even while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.state.collectLatest { state ->
                        Logger2.log("render() called with: state = [$state]")
                        binding.progressBar.isVisible = state.isLoading
                    }
                }
                launch {
                    viewModel.events.collect { effect ->
                        handleSideEffect(effect)
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger2.log("onNewIntent() called with: intent = [$intent]")

        // Intents without data are ignored, so the !! below cannot throw.
        intent.data ?: return

        viewModel.onEvent(LoginWebAction.ProcessResponse(intent.data!!))
    }

    private fun handleSideEffect(sideEffect: LoginWebSideEffect) {
        Logger2.log("handleSideEffect() called with: sideEffect = [$sideEffect]")
        when (sideEffect) {
            is LoginWebSideEffect.OpenCustomTab -> {
                // Color.BLACK is 0xFF000000, so OR-ing it forces full alpha and keeps the RGB,
                // e.g. 0x80123456 becomes 0xFF123456.
                CustomTabsIntent.Builder()
                    .setToolbarColor(
                        Color.BLACK or ContextCompat.getColor(this, R.color.appBackgroundColor)
                    )
                    .setShowTitle(true)
                    .build()
                    .also { customTabsIntent ->
                        customTabsIntent.intent.data = sideEffect.url.toUri()
                        // Starting the tab through loginLauncher, not startActivity, is what makes
                        // the launcher callback run when the tab closes.
                        loginLauncher.launch(customTabsIntent.intent)
                    }
            }

            is LoginWebSideEffect.LoginError -> {
                // A failure is returned as RESULT_OK with a LoginFailed extra under
                // "LoginWebResult", so callers must check the extra, not the result code.
                Intent().apply {
                    putExtra(
                        "LoginWebResult", LoginWebResult.LoginFailed(
                            message = sideEffect.message
                        )
                    )
                }.also { intent ->
                    setResult(Activity.RESULT_OK, intent)
                }
                finish()
            }

            LoginWebSideEffect.LoginLogoutSuccess -> {
                // On success the task is cleared and MainActivity starts in a new task, which also
                // removes this activity without calling finish.
                Intent(this@LoginWebActivity, MainActivity::class.java).apply {
                    flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }.also { intent ->
                    startActivity(intent)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
