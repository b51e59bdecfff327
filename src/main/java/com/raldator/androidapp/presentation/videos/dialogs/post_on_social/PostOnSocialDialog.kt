/*
 * Shows a dialog where the user edits a message before sharing on a social network, with all state
 * held in a view model. onCreate starts collectors for state and one-off effects, onCreateView
 * inflates the binding, and onViewCreated wires typing, editor actions, send and close to the view
 * model or listener objects. Each state is rendered back into the views, and effects close the
 * dialog, sometimes after a toast.
 */
package com.raldator.androidapp.presentation.videos.dialogs.post_on_social

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.raldator.androidapp.R
import com.raldator.androidapp.databinding.PostOnSocialBinding
import com.raldator.androidapp.util.Logger
import com.raldator.androidapp.util.ToastUtil
import app.videos.postonsocial.CancelClickListener
import app.videos.postonsocial.EditorActionListener
import app.videos.postonsocial.PostOnSocialDialogArgs
import app.videos.postonsocial.PostOnSocialState
import app.videos.postonsocial.SendClickListener
import app.videos.postonsocial.ViewModelFactoryProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PostOnSocialDialog : Hilt_PostOnSocialDialog() {
    @Inject
    lateinit var viewModelFactory: PostOnSocialDialogViewModel.PostOnSocialViewModelFactory
    lateinit var binding: PostOnSocialBinding

    /**
     * The view model is created lazily on first access, using the factory returned by invoking the
     * ViewModelFactoryProvider built with this dialog.
     */
    val viewModel: PostOnSocialDialogViewModel by viewModels {
        ViewModelFactoryProvider(this)()
    }
    val navArgs: PostOnSocialDialogArgs by navArgs()

    @Inject
    lateinit var toastUtil: ToastUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection runs only while the dialog is at least STARTED and is cancelled below
            // that, so render never touches the lateinit binding before onCreateView has assigned
            // it.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    // collectLatest lets a newer state replace one still waiting, so the views
                    // always end on the latest state.
                    viewModel.state.collectLatest { render(it) }
                }
                launch {
                    // Plain collect handles every effect in order, so no dismiss or success is
                    // skipped for a later one.
                    viewModel.effectsFlow.collect { handleSideEffect(it) }
                }
            }
        }
    }

    private fun render(state: PostOnSocialState) {
        Logger.d("render() called with: state = [$state]")
        binding.title.text = getString(R.string.you_are_sharing_on, state.socialMediaName)
        binding.subtitle.text = getString(R.string.automatically_notify, state.socialMediaName)
        // While loading, send is INVISIBLE rather than GONE so the layout keeps its space, and
        // input and close are disabled so the user can neither resend nor leave mid-request.
        if (state.isLoading) {
            binding.progress.visibility = View.VISIBLE
            binding.buttonSend.visibility = View.INVISIBLE
            binding.subtitle.isEnabled = false
            binding.messageLayout.isEnabled = false
            binding.closeButton.isEnabled = false
        } else {
            binding.progress.visibility = View.GONE
            binding.buttonSend.visibility = View.VISIBLE
            binding.subtitle.isEnabled = true
            binding.messageLayout.isEnabled = true
            binding.closeButton.isEnabled = true
        }

        // Only overwrite the input when it differs, so typing keeps the cursor position
        if (binding.messageInput.text.toString() != state.message) {
            binding.messageInput.setText(state.message)
        }
        // Assigned on every render, so each state's errorMessage replaces the previous one.
        binding.messageLayout.error = state.errorMessage
    }

    private fun handleSideEffect(sideEffect: PostOnSocialEffect) {
        Logger.d("handleSideEffect() called with: sideEffect = [$sideEffect]")
        when (sideEffect) {
            // Dismiss closes silently; a success first toasts the network name, then closes.
            PostOnSocialEffect.Dismiss -> dismiss()
            is PostOnSocialEffect.PostOnSocialSuccess -> {
                toastUtil.show(0, getString(R.string.notification_send, sideEffect.socialMediaName))
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PostOnSocialBinding.inflate(inflater, container, false)
        // Back presses and outside taps cannot close the dialog, so it closes only through a
        // handled effect.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.messageInput.setOnEditorActionListener(
            EditorActionListener(this)
        )
        binding.messageInput.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Fires for every change, including render's setText; render's equality check
                    // stops that echo from looping back as a new update.
                    viewModel.onEvent(PostOnSocialEvent.UpdateMessage(s.toString()))
                }

            }
        )
        // Send and close are handled by listener objects given this dialog rather than by inline
        // lambdas.
        binding.buttonSend.setOnClickListener(
            SendClickListener(this)
        )
        binding.closeButton.setOnClickListener(
            CancelClickListener(this)
        )


    }

}
