/*
 * Runs the repair-order list screen. It draws each state from TalneNoViewModel's state flow as the
 * list or an empty-state panel. It handles one-off events from the events flow by navigating or
 * opening dialogs. User input goes the other way: text edits, filter and add taps and
 * pull-to-refresh become RepairOrderListAction values passed to viewModel.onEvent. Both flows are
 * collected only while the fragment is at least STARTED, which comes after onCreateView has built
 * the binding they write to. The search field and the state's searchKey are synced from both
 * sides, and equality checks stop each side from echoing the other.
 */
package com.raldator.androidapp.presentation.repair_orders.repair_order_list

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.RepairOrderFilter
import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListDialog
import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListResult
import dagger.hilt.android.AndroidEntryPoint
import databinding.EmptyStateBinding
import databinding.ItemRepairOrderBinding
import databinding.RepairOrdersBinding
import databinding.SearchBarBinding
import databinding.ToolbarBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger
import app.list.ItemAdapter
import talneno.RepairOrderClickHandler
import talneno.RepairOrderFilterHandler
import talneno.RepairOrderViewBinder
import talneno.RetryHandler
import toast.ToastUtil
import util.addDividerDecoration
import util.hideKeyboardFromActivity
import util.listenForResult
import util.showText
import androidx.viewbinding.ViewBindings
import app.talneno.viewmodel.TalneNoViewModel

@AndroidEntryPoint
class TalneNoFragment : Hilt_TalneNoFragment() {

    /**
     * Field-injected by Hilt when the fragment attaches, so it can be used from onCreate onward.
     */
    @Inject
    lateinit var toastUtil: ToastUtil

    /**
     * Set only in onCreateView. The state collector and onViewCreated both read it, so any read
     * before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: RepairOrdersBinding
    internal val viewModel: TalneNoViewModel by viewModels<TalneNoViewModel>()
    /**
     * Held by the fragment rather than the view, so the same adapter and its list are attached
     * again to each new RecyclerView built in onCreateView.
     */
    private val adapter = ItemAdapter(
        ItemRepairOrderBinding::inflate,
        RepairOrderViewBinder(RepairOrderClickHandler(this))
    )
    override val screenName = "REPAIR ORDERS LIST"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // repeatOnLifecycle(STARTED) cancels both collectors on stop and relaunches them on start.
        // The new state collector then redraws the latest state at once.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.state.collectLatest { state ->
                        Logger.debug("render() called with: state = [$state]")
                        binding.btnFilter.text = getFilterLabel(state.activeFilter)
                        // Skipping setText when the text already matches keeps the cursor in place
                        // while typing. It also avoids firing the TextWatcher again, though
                        // onTextChanged has its own equality guard.
                        if (binding.searchBar.etSearch.text.toString() != state.searchKey) {
                            binding.searchBar.etSearch.setText(state.searchKey)
                        }
                        // A message (showText) shows only in the branch that sets it.
                        binding.layoutEmpty.loadingLayout.visibility = View.GONE
                        // The branches are checked in priority order: error, loading, empty with a
                        // non-ALL filter, empty with a search key, empty with nothing applied,
                        // then the list. For example, an empty list with filter COMPLETED and key
                        // "abc" shows the filter message, not the search one. A null list with ALL
                        // and a blank key is not matched by the no-data branch, so it falls
                        // through to showing the RecyclerView.
                        val isError = state.isSearchError
                        val list = state.repairOrderViewEntityList
                        if (isError) {
                            binding.rvTalneNo.visibility = View.GONE
                            binding.layoutEmpty.showText(R.string.repair_order_list_error_get_data)
                        } else if (state.isLoading) {
                            binding.rvTalneNo.visibility = View.GONE
                            val emptyState = binding.layoutEmpty
                            emptyState.emptyContainer.visibility = View.VISIBLE
                            emptyState.progressBar.visibility = View.VISIBLE
                            emptyState.ivIcon.visibility = View.GONE
                            emptyState.button.visibility = View.GONE
                            emptyState.tvMessage.visibility = View.GONE
                        } else if ((list.isNullOrEmpty()) && state.activeFilter != RepairOrderFilter.ALL) {
                            binding.rvTalneNo.visibility = View.GONE
                            binding.layoutEmpty.showText(R.string.repair_order_list_empty_message_with_filter)
                        } else if (list.isNullOrEmpty() && !state.searchKey.isBlank()) {
                            binding.rvTalneNo.visibility = View.GONE
                            binding.layoutEmpty.showText(R.string.repair_order_list_empty_message_with_search)
                        } else if (list != null && list.isEmpty()) {
                            binding.rvTalneNo.visibility = View.GONE
                            val emptyState = binding.layoutEmpty
                            // This listener replaces the add-order listener set on the same button
                            // in onViewCreated. It stays after later states, because no other
                            // branch resets it.
                            val retryHandler = RetryHandler(this@TalneNoFragment)
                            emptyState.emptyContainer.visibility = View.VISIBLE
                            emptyState.progressBar.visibility = View.GONE
                            emptyState.ivIcon.visibility = View.GONE
                            val button = emptyState.button
                            button.visibility = View.VISIBLE
                            val tvMessage = emptyState.tvMessage
                            tvMessage.visibility = View.VISIBLE
                            button.setText(R.string.app_retry)
                            tvMessage.setText(R.string.repair_order_list_empty_no_data)
                            button.setOnClickListener { retryHandler.invoke() }
                        } else {
                            binding.layoutEmpty.emptyContainer.visibility = View.GONE
                            binding.rvTalneNo.visibility = View.VISIBLE
                        }
                        // The adapter gets the list in every branch, including null and empty, so
                        // hidden rows are also replaced.
                        adapter.submitList(list)
                    }
                }
                launch {
                    // Uses collect, not collectLatest, so each event is handled in full even when
                    // another arrives soon after.
                    viewModel.events.collect { sideEffect ->
                        Logger.debug("handleSideEffect() called with: sideEffect = [$sideEffect]")
                        when (sideEffect) {
                            is RepairOrderListEffect.NavigateToRepairOrderDetailEffect -> {
                                val repairOrderId: Long = sideEffect.repairOrderId
                                val navCtrl = findNavController()
                                val repairOrderNumber: String = sideEffect.repairOrderNumber
                                // Navigation failures are caught and logged. An uncaught exception
                                // here would end this collector, and then no later events would be
                                // handled.
                                try {
                                    val args = Bundle()
                                    args.putLong("repairOrderId", repairOrderId)
                                    args.putString("repairOrderNumber", repairOrderNumber)
                                    val options: NavOptions? = null
                                    val extras: Navigator.Extras? = null
                                    navCtrl.navigate(
                                        R.id.repairOrderDetailFragment, args, options, extras
                                    )
                                } catch (e: Exception) {
                                    Logger.error(e)
                                }
                            }

                            RepairOrderListEffect.OpenFilterDialogEffect -> {
                                // The labels follow RepairOrderFilter.entries declaration order.
                                // They come from getFilterLabel, the same function that labels the
                                // filter button.
                                val options = RepairOrderFilter.entries.map { getFilterLabel(it) }
                                OptionListDialog.newInstance(
                                    requestKey = "OptionListResult",
                                    optionList = options
                                ).show(parentFragmentManager, null)
                                // The result is listened for under "OptionListResult", the same
                                // key passed as requestKey to the dialog above. Each filter event
                                // shows a new dialog and calls listenForResult again.
                                listenForResult(
                                    OptionListResult::class.java,
                                    "OptionListResult",
                                    RepairOrderFilterHandler(this@TalneNoFragment)
                                )
                            }

                            // Opens the new-order form through a navigation action with an empty
                            // argument bundle. Failures are caught as in the detail case.
                            RepairOrderListEffect.OpenAddRepairOrderDialogEffect -> {
                                val navCtrl = findNavController()
                                val bundle = Bundle()
                                try {
                                    val options: NavOptions? = null
                                    val extras: Navigator.Extras? = null
                                    navCtrl.navigate(
                                        R.id.action_talneNoFragment_to_repairOrderFormDialog,
                                        bundle,
                                        options,
                                        extras
                                    )
                                } catch (e: Exception) {
                                    Logger.error(e)
                                }
                            }

                            is RepairOrderListEffect.ShowErrorEffect -> {
                                toastUtil.show(0, null)
                                throw NullPointerException()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is built by hand. Each required child is looked up by ID, and a missing view
        // throws NullPointerException naming its resource.
        val view = inflater.inflate(R.layout.fragment_repair_orders, container, false)
        // Looks up a required child view, failing with its resource name when it is missing
        fun requireChild(id: Int): View = ViewBindings.findChildViewById<View>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val btnFilter = requireChild(R.id.btn_filter) as Button
        val ivAdd = requireChild(R.id.iv_add) as ImageView
        // The iv_arrow and iv_filter lookups only check that these views exist; the results are
        // not kept.
        requireChild(R.id.iv_arrow) as ImageView
        requireChild(R.id.iv_filter) as ImageView
        val layoutEmpty = EmptyStateBinding.bind(requireChild(R.id.layout_empty))
        val rvTalneNo = requireChild(R.id.rv_repair_orders) as RecyclerView
        val searchBar = SearchBarBinding.bind(requireChild(R.id.search_bar))
        val swipeRefresh = requireChild(R.id.swipe_refresh) as SwipeRefreshLayout
        val toolbarBinding = ToolbarBinding.bind(requireChild(R.id.toolbar))
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        binding = RepairOrdersBinding(
            view as ConstraintLayout, btnFilter, ivAdd, layoutEmpty, rvTalneNo, searchBar,
            swipeRefresh, toolbarBinding
        )
        configure(toolbar = toolbarBinding.toolbar, title = getString(R.string.app_repair_orders))
        binding.searchBar.etSearch.setHint(R.string.repair_order_list_search_hint)
        binding.rvTalneNo.adapter = adapter
        binding.rvTalneNo.addDividerDecoration()
        return binding.root
    }

    /**
     * The when is an expression over every RepairOrderFilter value. Adding a value to the enum
     * therefore fails to compile until it gets a label here.
     */
    fun getFilterLabel(filter: RepairOrderFilter): String {
        return getString(
            when (filter) {
                RepairOrderFilter.ALL -> R.string.repair_order_list_filter_all
                RepairOrderFilter.NOT_STARTED -> R.string.repair_order_list_filter_not_started
                RepairOrderFilter.IN_PROGRESS -> R.string.repair_order_list_filter_in_progress
                RepairOrderFilter.COMPLETED -> R.string.repair_order_list_filter_completed
            }
        )
    }

    /**
     * Hides the keyboard whenever the screen pauses, for example when it navigates to the detail
     * screen.
     */
    override fun onPause() {
        super.onPause()
        hideKeyboardFromActivity()
    }

    /**
     * Listeners are attached here, after onCreateView has set binding. Clicks and edits become
     * viewModel actions only; the screen changes only when new state or events arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchBar.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            // Sends a search only when the text differs from the current state. For example, with
            // searchKey "pump", typing "s" sends SearchAction("pumps"). The next render then finds
            // the field already equal and leaves it alone.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val newKey = s.toString()
                if (newKey != viewModel.state.value.searchKey) {
                    viewModel.onEvent(RepairOrderListAction.SearchAction(newKey))
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })

        binding.btnFilter.setOnClickListener {
            viewModel.onEvent(RepairOrderListAction.OpenFilterDialogAction)
        }

        // This add-order handler lasts only until the no-data state is first drawn, which replaces
        // it with the retry handler.
        binding.layoutEmpty.button.setOnClickListener {
            viewModel.onEvent(RepairOrderListAction.OpenAddRepairOrderDialogAction)
        }
        binding.ivAdd.setOnClickListener { viewModel.onEvent(RepairOrderListAction.OpenAddRepairOrderDialogAction) }
        binding.swipeRefresh.setOnRefreshListener {
            // Pull-to-refresh sends the same RetryAction type as the retry path. The new data
            // appears through the state collector.
            viewModel.onEvent(RepairOrderListAction.RetryAction)
            // The list shows its own loading state; the pull's spinner goes.
            binding.swipeRefresh.isRefreshing = false
        }
    }
}
