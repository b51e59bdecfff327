/*
 * Confirmation dialog for duplicating the repair order whose id arrives as a navigation argument.
 * onCreateView inflates the layout and looks up each required child view by id, throwing when one
 * is absent, and onViewCreated wires the retry, cancel and confirm clicks to listeners holding
 * this dialog. From onCreate, while the dialog is at least STARTED, two collectors run: one
 * applies the view model's loading state to the views and to cancelability, the other reacts to
 * one-off side effects by dismissing, optionally navigating, or showing an error.
 */
package com.raldator.androidapp.presentation.repair_orders.duplicate_repair_order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.raldator.androidapp.R
import databinding.DuplicateRepairOrderBinding
import databinding.IncludedProgressBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import repairorder.CancelClickListener
import repairorder.ConfirmClickListener
import repairorder.DuplicateRepairOrderDialogArgs
import repairorder.RetryClickListener
import util.ToastUtil
import views.ViewLookup

class DuplicateRepairOrderDialog : Hilt_DuplicateRepairOrderDialog() {

    @Inject
    lateinit var toastUtil: ToastUtil

    @Inject
    lateinit var viewModelFactory: DuplicateRepairOrderViewModel.Factory

    val navArgs by navArgs<DuplicateRepairOrderDialogArgs>()

    /**
     * Created lazily through the assisted factory, which receives navArgs.repairOrderId; the first
     * access happens inside the STARTED collectors, after the arguments and injected fields are
     * available.
     */
    val viewModel: DuplicateRepairOrderViewModel by viewModels {
        AssistedViewModelFactoryAdapter(
            viewModelFactory,
            navArgs.repairOrderId
        )
    }

    /**
     * Assigned only in onCreateView once every required view is found; onViewCreated and the
     * collectors read it, so they depend on onCreateView having succeeded.
     */
    private lateinit var binding: DuplicateRepairOrderBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558454, container, false)
        // Id of the first required child view that could not be found
        var missingViewId = 2131362007
        val buttonAdd = ViewLookup.findChildViewById(2131362007, view) as Button?
        if (buttonAdd != null) {
            // Each step advances missingViewId before its lookup, so if buttonCancel is null the
            // exception names that id rather than the add button's.
            missingViewId = 2131362008
            val buttonCancel = ViewLookup.findChildViewById(2131362008, view) as Button?
            if (buttonCancel != null) {
                missingViewId = 2131362413
                val includedProgressView = ViewLookup.findChildViewById(2131362413, view)
                if (includedProgressView != null) {
                    // The included progress layout gets its own sub-binding, which exposes the
                    // messageText and retryButton used later.
                    val includedProgress = IncludedProgressBinding.bind(includedProgressView)
                    missingViewId = 2131362589
                    val progress = ViewLookup.findChildViewById(2131362589, view) as ProgressBar?
                    if (progress != null) {
                        missingViewId = 2131362801
                        val textMessage = ViewLookup.findChildViewById(2131362801, view) as TextView?
                        if (textMessage != null) {
                            binding = DuplicateRepairOrderBinding(
                                view as ConstraintLayout,
                                buttonAdd,
                                buttonCancel,
                                includedProgress,
                                progress,
                                textMessage
                            )
                            includedProgress.messageText.setText(R.string.message_duplicating_ro)
                            return binding.root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name makes the failure message
        // readable.
        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.includedProgress.retryButton.setOnClickListener(
            RetryClickListener(0, this)
        )
        binding.buttonCancel.setOnClickListener(CancelClickListener(this))
        binding.buttonAdd.setOnClickListener(ConfirmClickListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection begins at onStart, after onCreateView has set binding, and is cancelled
            // on stop, so the state is collected and applied again after each restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.state.collect { state ->
                        with(binding) {
                            val isLoading = state.isLoading
                            // Example: isLoading true hides the message and both buttons while
                            // keeping their layout space, shows the progress bar, and blocks
                            // dismissal by back press or outside touch; false reverses all of it.
                            textMessage.isInvisible = isLoading
                            progress.isVisible = isLoading
                            buttonCancel.isInvisible = isLoading
                            buttonAdd.isInvisible = isLoading
                            isCancelable = !isLoading
                        }
                    }
                }
                launch {
                    viewModel.uiState.collect {
                        Logger.debug("handleSideEffect() called with: sideEffect = [$it]")
                        when (it) {
                            is SideEffect.Dismiss -> {
                                // The dialog is dismissed first; navigation follows only when
                                // isRoDuplicated is true, passing the side effect's id and number,
                                // and any navigation exception is logged instead of thrown.
                                dismiss()
                                if (it.isRoDuplicated) {
                                    val navController = findNavController()
                                    try {
                                        val bundle = Bundle()
                                        bundle.putLong("repairOrderId", it.repairOrderId)
                                        bundle.putString("repairOrderNumber", it.repairOrderNumber)
                                        navController.navigate(2131361866, bundle, null, null)
                                    } catch (e: Exception) {
                                        Logger.error(e)
                                    }
                                }
                            }

                            is SideEffect.Error -> {
                                // An error leaves the dialog open and only shows its message as a
                                // toast.
                                toastUtil.show(0, it.message)
                            }
                        }
                    }
                }
            }
        }
    }
}
