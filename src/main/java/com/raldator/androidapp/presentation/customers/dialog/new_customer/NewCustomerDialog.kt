/*
 * Collects a new customer's name, email and phone number in a dialog whose logic lives in a view
 * model. Each keystroke in the three fields goes to the view model as a form update, and the Send
 * button asks it to add the customer. The view model answers through two flows: render() copies
 * each state onto the views, and handleSideEffect() turns each event into a toast, a dismissal or
 * a fragment result. The binding is built by hand in onCreateView, and it must exist before
 * onViewCreated wires the listeners and before render runs.
 */
package com.raldator.androidapp.presentation.customers.dialog.new_customer

import views.ViewFinder
import databinding.NewCustomerBinding
import logging.Logger
import util.ToastUtil
import newcustomer.NewCustomerDialogArgs
import newcustomer.NewCustomerUiState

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
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.raldator.androidapp.R

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewCustomerDialog : Hilt_NewCustomerDialog() {

    /**
     * The factory gets the injected factory plus the three navigation arguments, so the form can
     * open already filled. The lazy delegate builds the view model the first time it is read, when
     * the collectors start.
     */
    private val viewModel by viewModels<NewCustomerViewModel>() {
        ViewModelFactory(viewModelFactory, args.customerName, args.customerEmail, args.customerPhoneNumber)
    }

    /**
     * This is set only in onCreateView, and only when every required view was found; reading it
     * earlier throws.
     */
    private lateinit var binding: NewCustomerBinding

    @Inject
    lateinit var toastUtil: ToastUtil

    @Inject
    lateinit var viewModelFactory: NewCustomerViewModel.Factory

    private val args:NewCustomerDialogArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // repeatOnLifecycle cancels both collectors when the fragment falls below STARTED and
        // restarts them when it returns, so render only touches the binding while the view is
        // shown. Events use plain collect, so no event is dropped in favour of a newer one.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiState.collectLatest(::render) }
                launch { viewModel.events.collect(::handleSideEffect) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_new_customer, container, false)

        // Every required child view must exist; the first missing id is reported
        var missingId = R.id.button_send
        // missingId is updated before each lookup, so when a cast gives null and return@run leaves
        // the block, it still names the id that failed. For example, with email_input absent the
        // button lookup succeeds, missingId becomes email_input, and the exception reports it. The
        // title and top_image views are checked but not kept in the binding.
        run {
            val buttonSend = ViewFinder.find(missingId, view) as Button? ?: return@run
            missingId = R.id.email_input
            val emailInput = ViewFinder.find(missingId, view) as TextInputEditText? ?: return@run
            missingId = R.id.name_input
            val nameInput = ViewFinder.find(missingId, view) as TextInputEditText? ?: return@run
            missingId = R.id.phone_input
            val phoneInput = ViewFinder.find(missingId, view) as TextInputEditText? ?: return@run
            missingId = R.id.button_cancel
            val buttonCancel = ViewFinder.find(missingId, view) as ImageView? ?: return@run
            missingId = R.id.progress
            val progress = ViewFinder.find(missingId, view) as ProgressBar? ?: return@run
            missingId = R.id.email_layout
            val emailLayout = ViewFinder.find(missingId, view) as TextInputLayout? ?: return@run
            missingId = R.id.name_layout
            val nameLayout = ViewFinder.find(missingId, view) as TextInputLayout? ?: return@run
            missingId = R.id.phone_layout
            val phoneLayout = ViewFinder.find(missingId, view) as TextInputLayout? ?: return@run
            missingId = R.id.title
            ViewFinder.find(missingId, view) as TextView? ?: return@run
            missingId = R.id.top_image
            ViewFinder.find(missingId, view) as ImageView? ?: return@run

            binding = NewCustomerBinding(
                view as ConstraintLayout, buttonSend, emailInput, nameInput, phoneInput,
                buttonCancel, progress, emailLayout, nameLayout, phoneLayout
            )

            // This returns from onCreateView itself, since run is inline, so the throw below runs
            // only after a failed lookup.
            return binding.root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches no longer close the dialog; only the cancel button or
        // an effect from the view model does.
        isCancelable = false

        binding.apply {
            buttonCancel.setOnClickListener {
                dismiss()
            }

            nameInput.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun afterTextChanged(s: Editable?) {}

                // This also fires when render calls setText, which sends the same value back to
                // the view model; render's equality checks keep that echo from looping.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.onEvent(NewCustomerEvent.UpdateFormEvent(customerName = s.toString()))
                }
            })

            emailInput.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun afterTextChanged(s: Editable?) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.onEvent(NewCustomerEvent.UpdateFormEvent(customerEmail = s.toString()))

                }
            })

            phoneInput.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun afterTextChanged(s: Editable?) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.onEvent(NewCustomerEvent.UpdateFormEvent(customerPhoneNumber = s.toString()))

                }
            })

            buttonSend.setOnClickListener {
                // The view model checks the form and creates the customer.
                viewModel.onEvent(NewCustomerEvent.AddCustomer)
            }
        }
    }

    private fun render(state: NewCustomerUiState) {
        Logger.log("render() called with: state = [$state]")
        binding.apply {
            // While a submit is running, cancel is disabled and Send is hidden but keeps its
            // space, so the progress bar can appear in its place.
            buttonCancel.isEnabled = !state.isSubmitting
            buttonSend.isInvisible = state.isSubmitting

            // setText runs only when the text differs, because setting identical text on every
            // state would move the cursor and fire the watcher again for each keystroke.
            if (state.customerName != nameInput.text.toString()) nameInput.setText(state.customerName)
            if (state.customerEmail != emailInput.text.toString()) emailInput.setText(state.customerEmail)
            if (state.customerPhoneNumber != phoneInput.text.toString()) phoneInput.setText(state.customerPhoneNumber)

            // A null error clears the message under the field.
            nameLayout.error = state.nameError
            emailLayout.error = state.emailError
            phoneLayout.error = state.phoneError

            nameLayout.isEnabled = !state.isSubmitting
            emailLayout.isEnabled = !state.isSubmitting
            phoneLayout.isEnabled = !state.isSubmitting

            progress.isVisible = state.isSubmitting
        }
    }

    private fun handleSideEffect(sideEffect: NewCustomerEffect) {
        Logger.log("handleSideEffect() called with: sideEffect = [$sideEffect]")

        when(sideEffect) {
            is NewCustomerEffect.ShowError -> toastUtil.show(0, sideEffect.message)
            NewCustomerEffect.CloseEffect -> dismiss()
            // The dialog is dismissed first, and then NewCustomerResult.Success is published. The
            // same string is both the request key a listener registers on and the bundle key it
            // reads the result from.
            NewCustomerEffect.SuccessEffect -> {
                dismiss()
                val bundle = Bundle()
                bundle.putParcelable("RESULT_ADD_CUSTOMER_KEY", NewCustomerResult.Success)
                setFragmentResult("RESULT_ADD_CUSTOMER_KEY", bundle)
            }
        }
    }
}
