/*
 * Runs a cancel-proof dialog form for adding a repair order by passing each text edit to
 * AddRepairOrderViewModel as a FormData event and redrawing the views from the view model's
 * uiState. One-shot effects drive dismissal, navigation to the new order's details, error toasts
 * and the service advisor picker. Both flows are collected from onCreate, but only while the
 * dialog is STARTED, which comes after onCreateView has set binding. This is why render can rely
 * on the views existing. Clicks and focus changes are passed to listener objects that receive this
 * dialog.
 */
package com.raldator.androidapp.presentation.repair_orders.add_repair_order

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment

import app.common.presentation.RetryButtonClickListener
import app.databinding.RepairOrderDialogBinding
import util.listenForResult
import app.presentation.logging.Logger
import app.presentation.util.ToastUtil

import app.repairorder.presentation.AddRepairOrderDialogClickListener
import app.repairorder.presentation.AddRepairOrderState
import app.repairorder.presentation.CancelClickListener
import app.repairorder.presentation.ContactDetailsDialogClickListener
import app.repairorder.presentation.FocusChangeListener
import app.repairorder.presentation.OptionListResultCallback
import app.repairorder.presentation.RetryDialogClickListener

import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListDialog
import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListResult

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AddRepairOrderDialog : Hilt_AddRepairOrderDialog() {
    /**
     * Scoped to this fragment, so the same view model instance and its state persist across
     * configuration changes while the dialog remains.
     */
    val viewModel: AddRepairOrderViewModel by viewModels()

    @Inject
    lateinit var toastUtil: ToastUtil

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RepairOrderDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment attaches the returned root view itself.
        binding = RepairOrderDialogBinding.inflate(inflater, container, false)
        // Runs once per view creation. The progress message is fixed, so only its visibility
        // changes later, in render.
        setProgressIndicator()
        return binding.root
    }

    /**
     * Called from onViewCreated, so every listener is attached to views from the current binding.
     */
    private fun initUi() {
        binding.apply {
            serviceAdvisorInput.setOnFocusChangeListener(FocusChangeListener(this@AddRepairOrderDialog))
            repairOrderNumberInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // No-op
                }

                // Each keystroke sends a FormData that names only the repair order number. How the
                // other fields are treated depends on FormData's defaults and the view model. The
                // next three watchers follow the same pattern for their own fields.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.onEvent(
                        AddRepairOrderEvent.FormData(
                            repairOrderNumber = s.toString()
                        )
                    )
                }

                override fun afterTextChanged(p0: Editable?) {
                    // No-op
                }

            })
            customerNameInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // No-op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.onEvent(
                        AddRepairOrderEvent.FormData(
                            customerName = s.toString()
                        )
                    )
                }

                override fun afterTextChanged(p0: Editable?) {
                    // No-op
                }

            })
            customerEmailInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // No-op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.onEvent(
                        AddRepairOrderEvent.FormData(
                            customerEmail = s.toString()
                        )
                    )
                }

                override fun afterTextChanged(p0: Editable?) {
                    // No-op
                }

            })
            customerPhoneInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // No-op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.onEvent(
                        AddRepairOrderEvent.FormData(
                            customerPhoneNumber = s.toString()
                        )
                    )
                }

                override fun afterTextChanged(p0: Editable?) {
                    // No-op
                }

            })
            // Each listener is constructed with this dialog and an int, and the int value is
            // passed through as written. The add, cancel and progress retry buttons each get a
            // different listener class.
            serviceAdvisorLayout.setEndIconOnClickListener(AddRepairOrderDialogClickListener(this@AddRepairOrderDialog, 0))
            serviceAdvisorInput.setOnClickListener(ContactDetailsDialogClickListener(this@AddRepairOrderDialog, 0))
            buttonAdd.setOnClickListener(RetryDialogClickListener(this@AddRepairOrderDialog, 0))
            buttonCancel.setOnClickListener(CancelClickListener(0, this@AddRepairOrderDialog))
            includedProgress.retryButton.setOnClickListener(RetryButtonClickListener(this@AddRepairOrderDialog, 1))
        }
    }

    private fun setProgressIndicator() {
        // With this off, back presses and outside taps do not close the dialog. Only dismiss()
        // calls close it.
        isCancelable = false
        binding.includedProgress.messageText.setText(R.string.adding_repair_order)
    }

    /**
     * Called for every state emission. It writes the state into the views and switches the whole
     * form between editable and loading modes.
     */
    private fun render(
        state: AddRepairOrderState
    ) = binding.run {
        val isLoading = state.isLoading
        // The text is compared before setText because setText fires onTextChanged, which would
        // send another FormData event and move the cursor. For example, typing "A1" sends "A1",
        // and the state comes back as "A1", so the strings match and nothing is rewritten.
        if (repairOrderNumberInput.text.toString() != state.repairOrderNumber) repairOrderNumberInput.setText(
            state.repairOrderNumber
        )
        if (customerNameInput.text.toString() != state.customerName) customerNameInput.setText(
            state.customerName
        )

        if (serviceAdvisorInput.text.toString() != state.selectedServiceAdvisorName) serviceAdvisorInput.setText(
            state.selectedServiceAdvisorName
        )
        // An empty advisor name shows the plain caret. Any chosen name, such as "Sam", shows the
        // checked caret.
        val serviceAdvisorIcon = when(state.selectedServiceAdvisorName.isEmpty()) {
            true -> R.drawable.ic_caret_down
            false -> R.drawable.ic_caret_down_checked
        }
        serviceAdvisorLayout.endIconDrawable = ResourcesCompat.getDrawable(resources, serviceAdvisorIcon, null)

        // A TextInputLayout shows this text under the field, and a null value clears any error
        // already displayed.
        repairOrderNumberLayout.error = state.repairOrderNumberError
        customerEmailLayout.error = state.customerEmailError
        customerNameLayout.error = state.customerNameError

        // While loading, every input layout is disabled so the form cannot change during the
        // request.
        repairOrderNumberLayout.isEnabled = !isLoading
        customerNameLayout.isEnabled = !isLoading
        customerEmailLayout.isEnabled = !isLoading
        phoneLayout.isEnabled = !isLoading
        serviceAdvisorLayout.isEnabled = !isLoading

        // The progress bar takes the place of the add and cancel buttons, so they cannot be
        // pressed while loading.
        progressBar.isVisible = isLoading
        buttonAdd.isVisible = !isLoading
        buttonCancel.isVisible = !isLoading
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    /**
     * The collectors are started here rather than in onViewCreated. repeatOnLifecycle cancels them
     * when the dialog drops below STARTED and starts them again when it returns to STARTED.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The two flows are collected in separate child coroutines because collect
                // suspends until its flow ends. If they ran in sequence, the effects flow would
                // never be collected.
                launch {
                    viewModel.uiState.collect {
                        render(state = it)
                    }
                }
                launch {
                    viewModel.effects.collect {
                        Logger.debug("handleSideEffect() called with: sideEffect = [$it]")
                        when (it) {
                            is AddRepairOrderEffect.Dismiss -> {
                                // The dialog is dismissed before navigating. Navigation only
                                // happens when isRoCreated is set, so a dismissal without a
                                // created order just closes the form.
                                dismiss()
                                if (it.isRoCreated) {
                                    val navController = NavHostFragment.findNavController(this@AddRepairOrderDialog)
                                    // navigate throws if the action cannot be resolved from the
                                    // current destination. The exception is logged instead of
                                    // crashing, and the dialog is already closed by this point.
                                    try {
                                        val bundle = Bundle()
                                        // These keys must match the argument names the details
                                        // destination reads.
                                        bundle.putLong("repairOrderId", it.repairOrderId)
                                        bundle.putString("repairOrderNumber", it.repairOrderNumber)
                                        navController.navigate(
                                            R.id.action_addRepairOrderDialog_to_repairOrderDetailsFragment,
                                            bundle,
                                            null,
                                            null
                                        )
                                    } catch (e: Exception) {
                                        Logger.error(e)
                                    }
                                }
                            }
                            is AddRepairOrderEffect.Error -> {
                                // Each Error effect produces one short toast with the effect's
                                // message.
                                toastUtil.show(Toast.LENGTH_SHORT, it.message)

                            }
                            is AddRepairOrderEffect.ShowServiceAdvisorSelector -> {
                                // The picker is shown on parentFragmentManager, so it is a sibling
                                // of this dialog rather than a child of it.
                                val serviceAdvisorSelectorListDialog =
                                    OptionListDialog.newInstance(optionList = it.serviceAdvisorNameList)
                                serviceAdvisorSelectorListDialog.show(
                                    parentFragmentManager, null
                                )
                                // Registers OptionListResultCallback with this dialog for results
                                // of type OptionListResult under the key "OptionListResult". This
                                // registration happens again on every ShowServiceAdvisorSelector
                                // effect.
                                listenForResult(
                                    this@AddRepairOrderDialog,
                                    OptionListResult::class.java,
                                    "OptionListResult",
                                    OptionListResultCallback(this@AddRepairOrderDialog)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

}
