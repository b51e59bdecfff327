/*
 * Runs a dialog where the user edits a prompt and asks for generated text, mirroring view model
 * state into the views and reacting to one-off events. Typing sends UpdatePrompt events to the
 * view model. The generate icon, the submit button and the keyboard action hand their input to
 * listeners built with this dialog. While loading, the dialog disables input and cancelling and
 * shows a progress bar in place of the submit button. A success event stores an AiAssistResult and
 * closes the dialog.
 */
package com.raldator.androidapp.presentation.messages.ia_assist

import aiassist.PromptEditorActionListener
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import aiassist.AiAssistGenerateClickListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import databinding.AiAssistDialogBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger2
import toast.ToastUtil
import util.setResultParcelable
import views.ViewFinder

@AndroidEntryPoint
class AiAssistDialog : Hilt_AiAssistDialog() {


    /**
     * Injected by Hilt before use; shows the error messages carried by GetAiAssistError events.
     */
    @Inject
    lateinit var toastUtil: ToastUtil

    /**
     * Assigned in onCreateView, and read by the collectors and onViewCreated, so reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AiAssistDialogBinding

    /**
     * viewModels() scopes the view model to this fragment, so its state outlives a configuration
     * change while the views are rebuilt.
     */
    internal val viewModel: AiAssistViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both collectors run only while the fragment is at least STARTED and are cancelled on
        // stop. STARTED comes after onCreateView, so binding is already set when they touch it.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest drops unfinished handling of an older state when a newer one
                    // arrives.
                    viewModel.state.collectLatest { screenState ->
                        if (binding.promptInput.text.toString() != screenState.prompt) {
                            // The text check breaks a loop: setText fires onTextChanged, which
                            // sends UpdatePrompt with the same text. The state then comes back
                            // with an equal prompt, and the check skips another setText. The check
                            // also keeps the cursor from resetting while the user types.
                            binding.promptInput.setText(screenState.prompt)
                        }
                        val isEnabled = !screenState.isLoading

                        // While loading, back presses and outside taps cannot close the dialog.
                        isCancelable = isEnabled

                        binding.generateIcon.isEnabled = isEnabled
                        binding.promptInput.isEnabled = isEnabled

                        // INVISIBLE keeps the button's space so the layout does not jump, while
                        // the progress bar uses GONE when idle.
                        binding.buttonSubmit.visibility = if (screenState.isLoading) {
                            View.INVISIBLE
                        } else {
                            View.VISIBLE
                        }
                        binding.progress.visibility =
                            if (screenState.isLoading) View.VISIBLE else View.GONE

                    }
                }
                launch {
                    // Plain collect handles every event in order, so no error, success or dismiss
                    // is skipped.
                    viewModel.eventFlow.collect { sideEffect ->
                        Logger2.debug("handleSideEffect() called with: sideEffect = [$sideEffect]")
                        when (sideEffect) {

                            is AiAssistResult2.GetAiAssistError -> {
                                toastUtil.show(
                                    0,
                                    sideEffect.message
                                )
                            }

                            is AiAssistResult2.GetIaAssistSuccess -> {
                                // The caller must read the result under this same "AiAssistResult"
                                // key.
                                setResultParcelable(AiAssistResult(sideEffect.message), "AiAssistResult")
                                dismiss()
                            }

                            // Closes without storing a result.
                            AiAssistResult2.Dismiss -> {
                                dismiss()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, which only supplies layout parameters.
        val view = inflater.inflate(2131558450, container, false)

        // Every required child must be present; the id last looked up names the missing one.
        var missingId = 2131362030
        val buttonSubmit = ViewFinder.findView(2131362030, view) as Button?
        if (buttonSubmit != null) {
            missingId = 2131362160
            val promptInput = ViewFinder.findView(2131362160, view) as TextInputEditText?
            if (promptInput != null) {
                missingId = 2131362309
                val generateIcon = ViewFinder.findView(2131362309, view) as ImageView?
                if (generateIcon != null) {
                    missingId = 2131362589
                    val progress = ViewFinder.findView(2131362589, view) as ProgressBar?
                    if (progress != null) {
                        missingId = 2131362749
                        // These last four views are checked for presence but not kept in the
                        // binding.
                        if ((ViewFinder.findView(2131362749, view) as TextInputLayout?) != null) {
                            missingId = 2131362818
                            if ((ViewFinder.findView(2131362818, view) as TextView?) != null) {
                                missingId = 2131362838
                                if ((ViewFinder.findView(2131362838, view) as TextView?) != null) {
                                    missingId = 2131362769
                                    if ((ViewFinder.findView(2131362769, view) as TextView?) != null) {
                                        missingId = 2131362874
                                        if ((ViewFinder.findView(2131362874, view) as ImageView?) != null) {
                                            // The binding keeps the root and the four views the
                                            // dialog later changes.
                                            binding = AiAssistDialogBinding(
                                                view as ConstraintLayout,
                                                buttonSubmit,
                                                promptInput,
                                                generateIcon,
                                                progress
                                            )
                                            return binding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The icon and the submit button each get their own listener instance bound to this
        // dialog.
        val generateClick: View.OnClickListener = AiAssistGenerateClickListener(this)
        binding.generateIcon.setOnClickListener(generateClick)

        binding.promptInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change sends the whole current text, not the edited range.
                viewModel.onEvent(AiAssistEvent.UpdatePrompt(s.toString()))
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Keyboard action keys go to a listener bound to this dialog.
        binding.promptInput.setOnEditorActionListener(PromptEditorActionListener(this))

        val submitClick: View.OnClickListener = AiAssistGenerateClickListener(this)
        binding.buttonSubmit.setOnClickListener(submitClick)
    }

}
