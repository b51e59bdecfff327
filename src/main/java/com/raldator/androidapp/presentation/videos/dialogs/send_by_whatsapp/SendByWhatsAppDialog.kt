package com.raldator.androidapp.presentation.videos.dialogs.send_by_whatsapp

import A1.q_2
import Ee.a_2
import app.analytics.AnalyticsLogger
import databinding.FragmentSendByWhatsappBinding
import extensions.openCustomTab
import util.ToastUtil
import whatsapp.ContactDetailsState
import app.presentation.dialogs.DialogViewModelFactoryProvider
import app.presentation.dialogs.SendByWhatsAppDialogArgs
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
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SendByWhatsAppDialog : Hilt_SendByWhatsAppDialog() {


    @Inject
    lateinit var analyticsTracker: AnalyticsLogger

    @Inject
    lateinit var viewModelFactory: ChangeFranchiseViewModel.ContactDetailsViewModelFactory

    @Inject
    lateinit var toastUtil: ToastUtil

    private val viewModel: ChangeFranchiseViewModel by viewModels {
        DialogViewModelFactoryProvider(viewModelFactory = viewModelFactory)
    }

    private lateinit var binding: FragmentSendByWhatsappBinding

    private val args by navArgs<SendByWhatsAppDialogArgs>()

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the open is logged again when the user comes back from another
        // screen, such as the custom tab.
        analyticsTracker.openDialog("SEND BY WHATSAPP")
    }

    // Closes the dialog, recording the close first
    override fun Z() {
        analyticsTracker.closeDialog("SEND BY WHATSAPP")

        super.Z()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection runs only while the dialog is at least STARTED, which is after
            // onCreateView has set binding. It is cancelled on stop and restarted on the next
            // start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    // collectLatest drops a pending render when a newer state arrives, since only
                    // the latest state matters.
                    viewModel.state.collectLatest { state ->
                        render(state)
                    }
                }

                launch {
                    // Plain collect so every side effect is handled once and in order, none
                    // skipped.
                    viewModel.sideEffects.collect { sideEffect ->
                        handleSideEffect(sideEffect)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558462, container, false)

        // Every view of the layout is required; the first missing one is reported
        val buttonOpenContacts = q_2.f(2131362020, view) as Button?
            ?: throw missingViewException(view, 2131362020)
        val buttonSend = q_2.f(2131362027, view) as Button?
            ?: throw missingViewException(view, 2131362027)
        val phoneNumberInput = q_2.f(2131362159, view) as TextInputEditText?
            ?: throw missingViewException(view, 2131362159)
        val buttonClose = q_2.f(2131362309, view) as ImageView?
            ?: throw missingViewException(view, 2131362309)
        val progress = q_2.f(2131362589, view) as ProgressBar?
            ?: throw missingViewException(view, 2131362589)
        val phoneNumberLayout = q_2.f(2131362757, view) as TextInputLayout?
            ?: throw missingViewException(view, 2131362757)
        // These views are never used here, but the layout must still contain them, or inflation
        // fails with the same error.
        q_2.f(2131362801, view) as TextView?
            ?: throw missingViewException(view, 2131362801)
        q_2.f(2131362838, view) as TextView?
            ?: throw missingViewException(view, 2131362838)
        q_2.f(2131362874, view) as ImageView?
            ?: throw missingViewException(view, 2131362874)

        binding = FragmentSendByWhatsappBinding(
            view as ConstraintLayout,
            buttonOpenContacts,
            buttonSend,
            phoneNumberInput,
            buttonClose,
            progress,
            phoneNumberLayout
        )

        h0(false)

        return binding.root
    }

    /**
     * Returns the exception rather than throwing it, so each lookup can throw it from its elvis
     * branch. The message carries the resource name instead of the bare ID.
     */
    private fun missingViewException(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.phoneNumberInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = viewModel.onEvent(
                event = SendByWhatsAppEvent.UpdatePhoneNumber(
                    value = s.toString()
                )
            )

            override fun afterTextChanged(s: Editable?) = Unit

        })

        binding.buttonClose.setOnClickListener {
            Z()
        }

        binding.buttonOpenContacts.setOnClickListener {
            viewModel.onEvent(
                event = SendByWhatsAppEvent.DisplayPhoneContacts
            )
        }

        binding.buttonSend.setOnClickListener {
            viewModel.onEvent(
                event = SendByWhatsAppEvent.SendWithWhatsApp
            )
        }
    }

    private fun render(state: ContactDetailsState) {
        a_2.a.b("render() called with: state = [$state]")

        // While loading, the dialog cannot be closed and the number cannot be edited.
        binding.buttonClose.isEnabled = !state.isLoading
        binding.phoneNumberInput.isEnabled = !state.isLoading
        binding.phoneNumberLayout.error = state.errorMessageResId

        // Only write the text when it differs. setText fires onTextChanged, which sends
        // UpdatePhoneNumber and yields another state, so an unconditional write would keep looping
        // and reset the cursor on every keystroke.
        if (state.phoneNumber != binding.phoneNumberInput.text.toString()) {
            binding.phoneNumberInput.setText(state.phoneNumber)
        }

        binding.progress.isVisible = state.isLoading

        // isInvisible keeps the buttons' space in the layout, so the progress bar appears without
        // shifting the other views.
        binding.buttonOpenContacts.isInvisible = state.isLoading
        binding.buttonSend.isInvisible = state.isLoading
    }

    private fun handleSideEffect(sideEffect: ContactDetailsSideEffect) {
        a_2.a.b("handleSideEffect() called with: sideEffect = [$sideEffect]")

        when (sideEffect) {
            is ContactDetailsSideEffect.NavigateToWhatsApp -> {

                // With no number, the link carries only the text.
                if (sideEffect.phoneNumber == null) {
                    launchWhatsAppUriWithoutNumber(message = sideEffect.message)
                } else {
                    launchWhatsAppUri(
                        phoneNumber = sideEffect.phoneNumber,
                        message = sideEffect.message
                    )
                }

                // The dialog closes as soon as the link is opened.
                Z()
            }
            is ContactDetailsSideEffect.ShowError -> toastUtil.show(
                0,
                sideEffect.message
            )
            ContactDetailsSideEffect.NavigateBack -> Z()
        }
    }

    private fun launchWhatsAppUri(phoneNumber: String, message: String) {
        val uri = "https://wa.me/$phoneNumber?text=$message"

        launchCustomTab(uri)
    }

    private fun launchWhatsAppUriWithoutNumber(message: String) {
        val uri = "https://wa.me/?text=$message"

        launchCustomTab(uri)
    }

    private fun launchCustomTab(uri: String) {
        openCustomTab(uri)
    }
}
