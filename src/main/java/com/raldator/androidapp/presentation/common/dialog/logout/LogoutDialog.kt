/*
 * Shows a logout confirmation dialog driven by LogoutViewModel. Button clicks go to the view model
 * as ViewAction values. The dialog draws each State it receives: the spinner, whether it can be
 * cancelled, and which message to show. It reacts to SideEffect events by opening LoginWebActivity
 * or by closing itself.
 */
package com.raldator.androidapp.presentation.common.dialog.logout

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.login.web_login.LoginWebActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.DialogConfirmationBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger
import model.State

@AndroidEntryPoint
class LogoutDialog : Hilt_LogoutDialog() {

    private val viewModel: LogoutViewModel by viewModels()

    private lateinit var binding: DialogConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collection starts at STARTED, which comes after onCreateView, so render can use binding.
        // It stops on stop and restarts on the next start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest drops a render still running when a newer state arrives, so
                    // only the latest state is applied.
                    viewModel.state.collectLatest(::render)
                }

                launch {
                    // Events use plain collect, so each one is handled rather than skipped for a
                    // newer one.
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
        binding = DialogConfirmationBinding.inflate(inflater, container, false)

        binding.title.setText(R.string.dialog_logout_title)
        binding.actionText.setText(R.string.dialog_logout_message)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both buttons only forward an action; closing and navigation come back later as side
        // effects.
        binding.buttonCancel.setOnClickListener { viewModel.handle(ViewAction.CancelAction) }

        binding.buttonConfirm.setOnClickListener { viewModel.handle(ViewAction.ConfirmAction) }
    }

    private fun render(state: State) {
        Logger.d("render() called with: state = [$state]")

        // While loading, the dialog cannot be cancelled, and confirm is hidden but keeps its
        // layout space.
        isCancelable = !state.isLoading

        binding.buttonConfirm.isInvisible = state.isLoading

        binding.progress.isGone = !state.isLoading

        // Only zero versus nonzero matters: messageRes 0 shows the plain message, and any other
        // value shows the reauthorization text.
        val message = if (state.messageRes == 0) {
            R.string.dialog_logout_message
        } else {
            R.string.dialog_logout_message_with_reauthorization
        }
        binding.actionText.setText(message)
    }

    private fun handleSideEffect(sideEffect: SideEffect) {
        Logger.d("handleSideEffect() called with: sideEffect = [$sideEffect]")

        when (sideEffect) {
            SideEffect.Logout -> {
                // The login screen is started while the dialog is still attached, since
                // requireContext needs a context; then the dialog closes.
                startActivity(Intent(requireContext(), LoginWebActivity::class.java))
                dismiss()
            }
            SideEffect.Dismiss -> dismiss()
        }
    }
}
