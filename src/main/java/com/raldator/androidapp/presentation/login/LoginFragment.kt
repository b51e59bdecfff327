/*
 * Runs the login screen by inflating LoginBinding and attaching click handlers to its button and
 * text view. It also collects LoginViewModel.eventFlow and turns each LoginSideEffect into a
 * dialog, a launch of LoginWebActivity or a toast. The result of the web login goes to
 * LoginFailureObserver through ActivityResultCallbackAdapter. onCreateView must set binding before
 * onViewCreated reads it.
 */
package com.raldator.androidapp.presentation.login

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.raldator.androidapp.R
import com.raldator.androidapp.databinding.LoginBinding
import com.raldator.androidapp.presentation.base.BaseFragment
import com.raldator.androidapp.presentation.login.web_login.LoginWebActivity
import dagger.hilt.android.AndroidEntryPoint
import app.login.handlers.LoginFailureObserver
import handlers.TextClickHandler
import app.login.handlers.ViewClickHandler
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import toast.ToastUtil
import util.ActivityResultCallbackAdapter

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {
    override val screenName: String
        get() = "LOGIN"

    /**
     * viewModels() scopes the ViewModel to this fragment, so the same instance and flow survive
     * configuration changes.
     */
    val viewModel: LoginViewModel by viewModels()

    private lateinit var binding: LoginBinding

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment reaches the created state; launching it later from onViewCreated or a click
     * would throw.
     */
    private val loginWebLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallbackAdapter(LoginFailureObserver(this))
    )

    /**
     * To show toast using message instance
     */
    @Inject
    lateinit var toastUtil: ToastUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection starts each time the fragment reaches STARTED and is cancelled when it
            // stops, so side effects emitted while stopped are never handled here.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.eventFlow.collect(::handleSideEffect)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Keeping the binding in a lateinit field means any access before this runs throws
        // UninitializedPropertyAccessException.
        return LoginBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.button.setOnClickListener(ViewClickHandler(this))
        binding.textView.setOnClickListener(TextClickHandler(0, this))
    }

    /**
     * Handle side effects and perform respective actions to be performed by [LoginFragment]
     * @param[sideEffect] one of the [LoginSideEffect] types:
     * [LoginSideEffect.NavigateToRequestAccount] shows a dialog <br/>
     * [LoginSideEffect.NavigateToLoginWeb] opens [LoginWebActivity] <br/>
     * [LoginSideEffect.LoginError] shows a toast
     */
    private fun handleSideEffect(sideEffect: LoginSideEffect) {
        Logger.debug("handleSideEffect() called with: sideEffect = [$sideEffect]")
        // The when covers every LoginSideEffect subtype of the sealed class, so adding a subtype
        // requires a new branch here.
        when (sideEffect) {
            is LoginSideEffect.NavigateToRequestAccount -> {
                AlertDialog.Builder(requireContext()).also {
                    it.setMessage(R.string.login_email_dialog_message)
                    // A null listener makes the OK button only dismiss the dialog.
                    it.setPositiveButton(R.string.general_ok, null)
                }.create().show()
            }

            is LoginSideEffect.NavigateToLoginWeb -> {
                // Whatever LoginWebActivity returns arrives in the callback given to
                // loginWebLauncher, not here.
                loginWebLauncher.launch(Intent(requireContext(), LoginWebActivity::class.java))
            }

            is LoginSideEffect.LoginError -> {
                toastUtil.show(0, sideEffect.message)
            }
        }
    }
}
