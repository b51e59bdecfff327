/*
 * Shows a dialog that cannot be cancelled, where the user types a phone number and sends a message
 * that opens in a custom tab, all driven by a view model. onCreate starts two collectors that run
 * while the fragment is at least STARTED: one redraws the views from each state, and the other
 * handles one-off effects. onCreateView builds the binding and fails if any child view is missing.
 * onViewCreated forwards typing and clicks to the view model as events. A navigation effect builds
 * a link holding the encoded message, opens it and dismisses, and analytics logs an open on each
 * resume and a close whenever dismiss is called.
 */
package com.raldator.androidapp.presentation.videos.dialogs.send_by_whatsapp

import app.analytics.AnalyticsLogger
import databinding.FragmentSendByWhatsappBinding
import extensions.openCustomTab
import util.ToastUtil
import app.presentation.dialogs.SendByWhatsAppState
import app.presentation.dialogs.DialogViewModelFactoryProvider
import app.presentation.dialogs.SendByWhatsAppDialogArgs
import android.net.Uri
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
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class SendByWhatsAppDialog : Hilt_SendByWhatsAppDialog() {


    @Inject
    lateinit var analyticsTracker: AnalyticsLogger

    @Inject
    lateinit var viewModelFactory: SendByWhatsAppViewModel.ContactDetailsViewModelFactory

    @Inject
    lateinit var toastUtil: ToastUtil

    /**
     * Created lazily on first access, which happens in the collectors started from onCreate, using
     * the factory returned by invoking the provider.
     */
    private val viewModel: SendByWhatsAppViewModel by viewModels {
        DialogViewModelFactoryProvider(dialog = this, kind = 0)()
    }

    /**
     * Set in onCreateView. render and handleSideEffect use it only from collectors that run at
     * STARTED, which a fragment reaches after its view exists.
     */
    private lateinit var binding: FragmentSendByWhatsappBinding

    val args by navArgs<SendByWhatsAppDialogArgs>()

    override fun onResume() {
        super.onResume()

        analyticsTracker.openDialog("SEND BY WHATSAPP")
    }

    // Closes the dialog, recording the close first
    override fun dismiss() {
        analyticsTracker.closeDialog("SEND BY WHATSAPP")

        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // repeatOnLifecycle cancels both collectors when the fragment drops below STARTED and
        // relaunches them on return, so no view is touched while it is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    // collectLatest lets a newer state supersede one still being handled, since
                    // only the latest state matters for drawing.
                    viewModel.viewState.collectLatest { state ->
                        render(state)
                    }
                }

                launch {
                    // Plain collect handles every effect in arrival order, so none is dropped.
                    viewModel.eventFlow.collect { sideEffect ->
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
        // Inflated with attachToRoot false because the dialog attaches the returned view itself.
        val view = inflater.inflate(2131558462, container, false)

        // Every view of the layout is required; the first missing one is reported
        val buttonOpenContacts = ViewBindings.findChildViewById<View>(view, 2131362020) as Button?
            ?: throw missingViewException(view, 2131362020)
        val buttonSend = ViewBindings.findChildViewById<View>(view, 2131362027) as Button?
            ?: throw missingViewException(view, 2131362027)
        val phoneNumberInput = ViewBindings.findChildViewById<View>(view, 2131362159) as TextInputEditText?
            ?: throw missingViewException(view, 2131362159)
        val buttonClose = ViewBindings.findChildViewById<View>(view, 2131362309) as ImageView?
            ?: throw missingViewException(view, 2131362309)
        val progress = ViewBindings.findChildViewById<View>(view, 2131362589) as ProgressBar?
            ?: throw missingViewException(view, 2131362589)
        val phoneNumberLayout = ViewBindings.findChildViewById<View>(view, 2131362757) as TextInputLayout?
            ?: throw missingViewException(view, 2131362757)
        // These three views are only checked for presence and are not kept in the binding.
        ViewBindings.findChildViewById<View>(view, 2131362801) as TextView?
            ?: throw missingViewException(view, 2131362801)
        ViewBindings.findChildViewById<View>(view, 2131362838) as TextView?
            ?: throw missingViewException(view, 2131362838)
        ViewBindings.findChildViewById<View>(view, 2131362874) as ImageView?
            ?: throw missingViewException(view, 2131362874)

        // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
        binding = FragmentSendByWhatsappBinding(
            view as ConstraintLayout,
            buttonOpenContacts,
            buttonSend,
            phoneNumberInput,
            buttonClose,
            progress,
            phoneNumberLayout
        )

        // Back presses and outside touches do nothing. Only the close button or an effect ends the
        // dialog, and both go through dismiss, so the close is logged.
        isCancelable = false

        return binding.root
    }

    /**
     * Returns the exception instead of throwing it, so callers can use it after the elvis
     * operator. getResourceName itself throws if the id is unknown.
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

            // Sends the whole current text on each change. setText in render also fires this,
            // sending back text the state already holds.
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = viewModel.onEvent(
                event = CreateCustomerParams.UpdatePhoneNumber(
                    phoneNumber = s.toString()
                )
            )

            override fun afterTextChanged(s: Editable?) = Unit

        })

        binding.buttonClose.setOnClickListener {
            dismiss()
        }

        binding.buttonOpenContacts.setOnClickListener {
            viewModel.onEvent(
                event = CreateCustomerParams.RestartActivity
            )
        }

        binding.buttonSend.setOnClickListener {
            viewModel.onEvent(
                event = CreateCustomerParams.Submit
            )
        }
    }

    private fun render(state: SendByWhatsAppState) {
        Timber.d("render() called with: state = [$state]")

        binding.buttonClose.isEnabled = !state.isLoading
        binding.phoneNumberInput.isEnabled = !state.isLoading
        binding.phoneNumberLayout.error = state.errorMessageResId

        // Skipping equal text avoids resetting the cursor and looping through the watcher. For
        // example, the user types "5", the state echoes "5" and no setText happens.
        if (state.phoneNumber != binding.phoneNumberInput.text.toString()) {
            binding.phoneNumberInput.setText(state.phoneNumber)
        }

        // When not loading, the progress bar is GONE, while the buttons below are only made
        // invisible, so they keep their space and the layout does not jump.
        binding.progress.isVisible = state.isLoading

        binding.buttonOpenContacts.isInvisible = state.isLoading
        binding.buttonSend.isInvisible = state.isLoading
    }

    private fun handleSideEffect(sideEffect: ContactDetailsSideEffect) {
        Timber.d("handleSideEffect() called with: sideEffect = [$sideEffect]")

        when (sideEffect) {
            is ContactDetailsSideEffect.NavigateToWhatsApp -> {

                // A null number builds the link without a number segment. Otherwise the number
                // goes straight into the path.
                if (sideEffect.phoneNumber == null) {
                    launchWhatsAppUriWithoutNumber(message = sideEffect.message)
                } else {
                    launchWhatsAppUri(
                        phoneNumber = sideEffect.phoneNumber,
                        message = sideEffect.message
                    )
                }

                // Dismissing after launching closes the dialog and logs the close.
                dismiss()
            }
            is ContactDetailsSideEffect.ShowError -> toastUtil.show(
                0,
                sideEffect.message
            )
            // Matched without is, so NavigateBack is a single object, and it closes the dialog
            // through the same logged dismiss.
            ContactDetailsSideEffect.NavigateBack -> dismiss()
        }
    }

    private fun launchWhatsAppUri(phoneNumber: String, message: String) {
        // Uri.encode percent-encodes the message, so spaces, & and ? cannot break the query. For
        // example, "Hi & bye" becomes "Hi%20%26%20bye".
        val uri = "https://wa.me/$phoneNumber?text=${Uri.encode(message)}"

        launchCustomTab(uri)
    }

    private fun launchWhatsAppUriWithoutNumber(message: String) {
        val uri = "https://wa.me/?text=${Uri.encode(message)}"

        launchCustomTab(uri)
    }

    /**
     * Both link builders pass through this one method, so the way links are opened is changed in a
     * single place.
     */
    private fun launchCustomTab(uri: String) {
        openCustomTab(uri)
    }
}
