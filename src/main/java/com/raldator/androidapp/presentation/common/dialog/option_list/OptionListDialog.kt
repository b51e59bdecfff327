/*
 * Shows a list of strings, passed in the arguments bundle, as a dialog and reports the user's pick
 * or a cancel back to the caller as a fragment result under a caller-chosen request key.
 * newInstance packs the list, request key, title and extra into arguments, and the view model is
 * built from that bundle. While the dialog is at least STARTED, state is drawn by render and side
 * effects go to handleSideEffect, which posts Success and dismisses. The close button and a cancel
 * both post Cancel.
 */
package com.raldator.androidapp.presentation.common.dialog.option_list

import app.analytics.AnalyticsLogger
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.raldator.androidapp.databinding.DialogOptionListBinding
import com.raldator.androidapp.databinding.ItemOptionListBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger2
import options.OptionItemBinder
import options.OptionListState
import app.list.ItemAdapter
import util.setResultParcelable

class OptionListDialog : Hilt_OptionListDialog() {

    @Inject lateinit var analyticsTracker: AnalyticsLogger

    @Inject internal lateinit var viewModelFactory: OptionListViewModel.Factory
    internal val viewModel by viewModels<OptionListViewModel> {
        OptionListViewModel.provideFactory(
            viewModelFactory, requireArguments()
        )
    }
    private lateinit var binding: DialogOptionListBinding
    /**
     * A click only logs and forwards the entry's id to the view model; the result is posted later,
     * when the view model emits a SelectOption side effect.
     */
    val adapter = ItemAdapter(ItemOptionListBinding::inflate, OptionItemBinder(onClick = { entry ->
        analyticsTracker.logEventWithDescription("CLICK_BUTTON", "OPTION LIST: ${entry.optionName}")
        viewModel.onEvent(OptionListEvent.SelectOption(entry.id))
    }))

    companion object {
        fun newInstance(
            optionList: List<String>,
            requestKey: String = "OptionListResult",
            title: String? = null,
            extra: String? = null,
        ): OptionListDialog {
            val dialog = OptionListDialog()
            val bundle = Bundle()
            bundle.putStringArray("OPTION_LIST_KEY", optionList.toTypedArray())
            bundle.putString("REQUEST_KEY", requestKey)
            bundle.putString("TITLE_KEY", title)
            bundle.putString("EXTRA_KEY", extra)
            // The view model factory reads this bundle through requireArguments(), so the dialog
            // must be created here rather than with a bare constructor.
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * A null extra is sent as an empty string, so Cancel always carries a non-null value.
     */
    override fun onCancel(dialog: DialogInterface) {
        setResultParcelable(
            OptionListResult.Cancel(viewModel.state.value.extra ?: ""),
            viewModel.state.value.requestKey
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops a render still running when a newer state arrives, while
                // side effects use collect so none is skipped; both stop below STARTED and restart
                // on return.
                launch { viewModel.state.collectLatest { state -> render(state) } }
                launch { viewModel.sideEffect.collect { sideEffect -> handleSideEffect(sideEffect) } }
            }
        }
    }

    private fun render(state: OptionListState) {
        Logger2.debug("render() called with: state = [$state]")
        // A null title leaves the layout's current title text in place.
        state.title?.let {
            binding.titleView.text = it
        }
        adapter.submitList(state.options)
    }

    private fun handleSideEffect(sideEffect: OptionListAction) {
        Logger2.debug("handleSideEffect() called with: sideEffect = [$sideEffect]")
        return when (sideEffect) {
            is OptionListAction.SelectOption ->
                setResultParcelable(
                    OptionListResult.Success(sideEffect.position, viewModel.state.value.extra ?: ""),
                    viewModel.state.value.requestKey
                ).also { dismiss() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is set here, and collection only starts at STARTED, which comes after the view
        // exists, so render never touches an unset binding.
        binding = DialogOptionListBinding.inflate(inflater, container, false)
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.openDialog("OPTION LIST")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.closeButton.setOnClickListener {
            // dismiss() does not call onCancel, so it is called here first to post the Cancel
            // result.
            onCancel(dialog!!)
            dismiss()
        }
    }
}
