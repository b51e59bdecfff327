/*
 * Dialog fragment that shows a list of franchises and forwards a tapped franchise to its view
 * model. It reacts to two flows from that view model: state, which drives the loading indicator,
 * whether the dialog can be cancelled and the franchise display, and one-off side effects, which
 * show toasts or close the dialog. Hilt injects the view model dependencies and the toast helper.
 */
package com.raldator.androidapp.presentation.common.dialog.change_franchise

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import changefranchise.ChangeFranchiseState
import com.raldator.androidapp.R
import com.raldator.androidapp.databinding.ChangeFranchiseBinding
import com.raldator.androidapp.databinding.ItemFranchiseBinding
import dagger.hilt.android.AndroidEntryPoint
import app.franchise.FranchiseItemBinder
import app.franchise.FranchiseViewEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.list.ItemAdapter
import logging.AppLogger
import toast.ToastUtil

@AndroidEntryPoint
class ChangeFranchiseDialog : Hilt_ChangeFranchiseDialog() {

    private lateinit var binding: ChangeFranchiseBinding
    val viewModel: ChangeFranchiseViewModel by viewModels()
    /**
     * Each row is inflated with ItemFranchiseBinding, and its clicks go through
     * handleFranchiseClicked to the view model.
     */
    internal val adapter = ItemAdapter(
        ItemFranchiseBinding::inflate,
        FranchiseItemBinder(onClick = this::handleFranchiseClicked)
    )

    @Inject
    lateinit var toastUtil: ToastUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED and restarts on each
            // start; that state comes after onCreateView, so binding is already set when render
            // runs.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // State and side effects use separate child coroutines, so a slow collector of one
                // never holds back the other.
                launch { viewModel.state.collectLatest(::render) }
                launch { viewModel.effectsFlow.collect { handleSideEffect(it) } }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached here because the dialog attaches the returned view itself.
        binding = ChangeFranchiseBinding.inflate(inflater, container, false)

        binding.list.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { dismiss() }
    }

    private fun handleFranchiseClicked(item: FranchiseViewEntity) {
        viewModel.setFranchiseClicked(item)
    }

    private fun handleSideEffect(sideEffect: ChangeFranchiseSideEffect) {
        AppLogger.log("handleSideEffect() called with: sideEffect = [$sideEffect]")
        when (sideEffect) {
            is ChangeFranchiseSideEffect.ChangeFranchiseSuccess -> {
                // On success the chosen franchise's name is formatted into the message, and the
                // dialog then closes.
                toastUtil.show(0, getString(R.string.change_franchise_sewa_selected_message, sideEffect.franchiseName))
                dismiss()
            }
            is ChangeFranchiseSideEffect.ShowError -> {
                toastUtil.show(0, sideEffect.message)
            }
            ChangeFranchiseSideEffect.Dismiss -> dismiss()
        }
    }

    private fun render(state: ChangeFranchiseState) {
        AppLogger.log("render() called with: state = [$state]")
        // The dialog cannot be dismissed while loading
        isCancelable = !state.isLoading
        binding.progress.isVisible = state.isLoading
        // The list is made invisible rather than gone, so it keeps its layout space while the
        // progress indicator shows.
        binding.list.isInvisible = state.isLoading

        // This runs in the fragment's lifecycleScope, not the repeatOnLifecycle block, so stopping
        // state collection does not cancel it.
        lifecycleScope.launch {
            state.showFranchise(this@ChangeFranchiseDialog)
        }
    }
}
