/*
 * Binds the edit form to EditCustomerViewModel in both directions. Each text change and button
 * press becomes an EditCustomerEvent. While the view is at least started, the state flow redraws
 * the form, and the effects flow either shows an error as a toast or closes the dialog. The view
 * model is built lazily through EditCustomerViewModelInitializer, which is handed the whole
 * dialog, and the factory and arguments it may need are public members. Saving runs through that
 * loop: isLoading hides Save and disables Close until a new state clears it.
 */
package com.raldator.androidapp.presentation.messages.edit_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.editcustomer.EditCustomerDialogArgs
import app.editcustomer.EditCustomerState
import app.editcustomer.EditCustomerViewModelInitializer
import com.raldator.androidapp.databinding.DialogEditCustomerBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import toast.ToastUtil

/**
 * Edits a customer's name, email and phone from the chat screen. The form starts from the values in the
 * arguments; the view model checks them and saves, then the dialog closes.
 */
@AndroidEntryPoint
class EditCustomerDialog : Hilt_EditCustomerDialog() {

    @Inject
    lateinit var viewModelFactory: EditCustomerViewModel.EditCustomerViewModelAssistedFactory

    @Inject
    lateinit var toastUtil: ToastUtil

    val viewModelAssistedFactory: EditCustomerViewModel.EditCustomerViewModelAssistedFactory
        get() = viewModelFactory

    val args: EditCustomerDialogArgs by navArgs()

    /**
     * Lazy: the factory producer first runs on the first event or collection in onViewCreated.
     * That is after attach, so injection has already filled viewModelFactory.
     */
    private val viewModel: EditCustomerViewModel by viewModels(factoryProducer = EditCustomerViewModelInitializer(this))

    /**
     * Set in onCreateView; reading it before then throws. It still holds the old view's binding
     * after that view is destroyed.
     */
    private lateinit var binding: DialogEditCustomerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DialogEditCustomerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each field sends only its own value; the others stay as they are in the state.
        binding.customerNameInput.doAfterTextChanged {
            viewModel.onEvent(EditCustomerEvent.UpdateForm(customerName = it.toString()))
        }
        binding.customerEmailInput.doAfterTextChanged {
            viewModel.onEvent(EditCustomerEvent.UpdateForm(customerEmail = it.toString()))
        }
        binding.customerPhoneInput.doAfterTextChanged {
            viewModel.onEvent(EditCustomerEvent.UpdateForm(customerPhone = it.toString()))
        }
        binding.buttonSave.setOnClickListener { viewModel.onEvent(EditCustomerEvent.SaveCustomer) }
        binding.closeButton.setOnClickListener { viewModel.onEvent(EditCustomerEvent.Dismiss) }

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collections are cancelled when the view drops below STARTED and start again on
            // return, so the state is collected afresh each time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collectLatest { render(it) } }
                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is EditCustomerEffect.ShowError -> toastUtil.show(message = effect.message)
                            EditCustomerEffect.Dismiss -> dismiss()
                        }
                    }
                }
            }
        }
    }

    private fun render(state: EditCustomerState) {
        // Text is written only when it differs, so typing keeps the cursor where it is.
        if (binding.customerNameInput.text.toString() != state.customerName) {
            binding.customerNameInput.setText(state.customerName)
        }
        if (binding.customerEmailInput.text.toString() != state.customerEmail) {
            binding.customerEmailInput.setText(state.customerEmail)
        }
        if (binding.customerPhoneInput.text.toString() != state.customerPhone) {
            binding.customerPhoneInput.setText(state.customerPhone)
        }
        // Assigned on every render, so each field's error text always follows the state's value,
        // including when that value changes back.
        binding.customerNameLayout.error = state.customerNameError
        binding.customerEmailLayout.error = state.customerEmailError
        binding.customerPhoneLayout.error = state.customerPhoneNumberError
        binding.progress.isVisible = state.isLoading
        // isInvisible keeps Save's space in the layout, so the progress indicator takes its place
        // without shifting the form; Close is disabled for the same span.
        binding.buttonSave.isInvisible = state.isLoading
        binding.closeButton.isEnabled = !state.isLoading
    }
}
