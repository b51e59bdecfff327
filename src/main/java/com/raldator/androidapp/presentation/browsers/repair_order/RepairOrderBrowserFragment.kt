/*
 * Lets the user search repair orders, shows the matches in a list and hands the chosen order back
 * to the previous screen. Typing sends BrowseTalneNo events and tapping a row sends
 * SelectRepairOrder to the view model. Its state and events flows are collected while the fragment
 * is at least STARTED. StateCollector draws each state into the binding and adapter.
 * SideEffectCollector shows errors as toasts, or stores the picked order as a result and pops the
 * back stack.
 */
package com.raldator.androidapp.presentation.browsers.repair_order

import app.list.ItemAdapter
import app.list.TextItemBinder
import com.raldator.androidapp.presentation.base.BrowserState
import com.raldator.androidapp.databinding.FragmentVehicleBrowserBinding
import app.databinding.ItemTitleSubtitleBinding
import app.presentation.common.TitleSubtitleViewEntity
import extensions.hideKeyboardFromActivity as hideKeyboard
import extensions.popBackStackSafely as navigateBack
import extensions.setResultParcelable
import logging.AppLogger
import util.DisplayUtils
import util.ToastUtil
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.browsers.repair_order.RepairOrderBrowserViewModel.BrowserViewModelAssistedFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RepairOrderBrowserFragment : Hilt_RepairOrderBrowserFragment() {

    override val screenName: String
        get() = "REPAIR ORDERS BROWSER"

    private val navArgs: RepairOrderBrowserFragmentArgs by navArgs()

    private lateinit var binding: FragmentVehicleBrowserBinding

    @Inject
    lateinit var viewModelFactory: BrowserViewModelAssistedFactory
    /**
     * Built lazily on first access, so the repairOrderNumber nav argument is read only then and
     * passed into the assisted factory.
     */
    private val viewModel: RepairOrderBrowserViewModel by viewModels {
        BrowserViewModelFactory(
            assistedFactory = viewModelFactory,
            repairOrderNumber = navArgs.repairOrderNumber
        )
    }

    @Inject
    lateinit var toastUtil: ToastUtil

    /**
     * Created with the fragment, before any view exists; the click lambda reads viewModel only
     * when a row is tapped.
     */
    private val adapter = ItemAdapter<TitleSubtitleViewEntity, ItemTitleSubtitleBinding>(
        bindingInflater = ItemTitleSubtitleBinding::inflate,
        binder = TextItemBinder { item ->
            viewModel.onEvent(RepairOrderBrowserEvent.SelectRepairOrder(item.id))
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // STARTED is reached only after onCreateView, so binding is already set when the
        // collectors touch it. Collection stops below STARTED and starts again on each return to
        // STARTED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.state.collect(StateCollector(this@RepairOrderBrowserFragment))
                }
                launch {
                    viewModel.events.collect(SideEffectCollector(this@RepairOrderBrowserFragment))
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is reassigned each time the view is recreated, and the collectors always read
        // the latest one through the fragment.
        binding = FragmentVehicleBrowserBinding.inflate(inflater, container, false).apply {
            configure(
                toolbar = toolbarLayout.toolbar,
                title = getString(R.string.title_repair_order_select),
                showNavigationIcon = false
            )
            searchLayout.editTextSearchKey.apply {
                hint = getString(R.string.search_by_customer_generic)
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Fires on every keystroke with the whole current text, not just the
                        // changed characters.
                        viewModel.onEvent(RepairOrderBrowserEvent.BrowseTalneNo(searchKey = s.toString()))
                    }
                    override fun afterTextChanged(s: Editable?) = Unit
                })

                // Focus is taken here so the keyboard opened in onViewCreated targets the search
                // field.
                requestFocus()
            }
            recyclerResult.adapter = adapter
        }
        return binding.root
    }

    override fun onStop() {
        // The keyboard is hidden while the fragment is still fully set up, before the superclass
        // stops it.
        hideKeyboard()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DisplayUtils.showKeyboard(binding.searchLayout.editTextSearchKey)
    }

    private class SideEffectCollector(
        private val fragment: RepairOrderBrowserFragment
    ) : FlowCollector<RepairOrderBrowserEffect> {
        override suspend fun emit(value: RepairOrderBrowserEffect) {
            AppLogger.log("handleSideEffect() called with: sideEffect = [$value]")
            when (value) {
                is RepairOrderBrowserEffect.ShowError -> {
                    fragment.toastUtil.show(0, value.message)
                }
                is RepairOrderBrowserEffect.ShowRepairOrder -> {
                    // The key must match the one the receiving screen listens for, or the picked
                    // order is never delivered.
                    fragment.setResultParcelable(
                        resultClass = RepairOrderBrowserResult(repairOrder = value.repairOrder),
                        key = "RepairOrderBrowserResult"
                    )
                    // The result is stored before navigating back, so it is already in place when
                    // the previous screen resumes.
                    fragment.findNavController().navigateBack()
                }
            }
        }
    }

    private class StateCollector(
        private val fragment: RepairOrderBrowserFragment
    ) : FlowCollector<BrowserState<TitleSubtitleViewEntity>> {
        override suspend fun emit(value: BrowserState<TitleSubtitleViewEntity>) {
            AppLogger.log("render() called with: state = [$value]")
            // setText fires the TextWatcher, which sends another search event. Skipping the call
            // when the text already matches stops that loop and keeps the cursor where the user
            // left it.
            if (value.searchKey != fragment.binding.searchLayout.editTextSearchKey.text.toString()) {
                fragment.binding.searchLayout.editTextSearchKey.setText(value.searchKey)
            }
            // Exactly one of the progress bar and the results area is visible: while loading only
            // the spinner shows, otherwise the list and info text show.
            fragment.binding.progressBar.isVisible = value.isLoading
            fragment.binding.recyclerResult.isVisible = value.isLoading.not()
            fragment.binding.textInfo.isVisible = value.isLoading.not()
            fragment.binding.textInfo.text = value.infoMessage
            fragment.adapter.submitList(value.items)
        }
    }
}
