/*
 * Shows a paged, searchable customer list and turns the view model's state and one-off events into
 * screen updates, navigation and dialogs. While the fragment is at least STARTED, three coroutines
 * started in onCreate collect the adapter's load states, the view model's uiState (filter label,
 * search text, list rendering) and its events (toasts, navigation, dialogs, each dialog followed
 * by a result listener). onCreateView inflates the binding and wires the adapter with a retry
 * footer, and onViewCreated sends search text, clicks, pull-to-refresh and swipes back out. The
 * binding is lateinit, so the collectors rely on the view having been created before the STARTED
 * state is reached, which the fragment lifecycle guarantees.
 */
package com.raldator.androidapp.presentation.customers

import app.list.SafeItemAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import app.ui.clicks.FragmentClickHandler
import app.ui.clicks.FragmentMenuClickHandler
import clicks.FragmentResultHandler
import com.raldator.androidapp.R
import com.raldator.androidapp.databinding.FragmentCustomersBinding
import com.raldator.androidapp.databinding.ItemCustomerBinding
import com.raldator.androidapp.domain.entity.CustomerListFilter
import com.raldator.androidapp.presentation.browsers.contacts.ContactBrowserResult
import com.raldator.androidapp.presentation.common.dialog.confirmation.ConfirmationDialogResult
import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListDialog
import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListResult
import com.raldator.androidapp.presentation.customers.dialog.new_customer.NewCustomerResult
import com.raldator.androidapp.presentation.record.RecordVideoInfo
import customers.ConfirmationDialogAction
import customers.CustomerListBinder
import customerlist.MessagesViewModel
import customers.NewCustomerResultHandler
import customers.RenderCustomersCoroutine
import dagger.hilt.android.AndroidEntryPoint
import dialogs.ConfirmationDialogResultHandler
import extensions.addDividerDecoration
import extensions.findNavController
import extensions.listenForResult
import extensions.navigate
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger
import record.ContactDetailsSideEffect
import recycler.RetryLoadStateAdapter
import app.presentation.common.RevealSwipeCallback
import app.presentation.record.FragmentResultCallback
import toast.ToastUtil

@AndroidEntryPoint
class CustomersFragment : Hilt_CustomersFragment() {
    /**
     * Scoped to this fragment and created lazily on first access, so it survives configuration
     * changes along with its state.
     */
    val viewModel: CustomersViewModel by viewModels()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCustomersBinding

    @Inject
    lateinit var toastUtil: ToastUtil

    /**
     * Created with the fragment instance rather than with the view, so it outlives each view
     * hierarchy; onDestroyView detaches it from the RecyclerView.
     */
    val customersAdapter = SafeItemAdapter(
        ItemCustomerBinding::inflate,
        CustomerListBinder(MessagesViewModel(this)),
    )


    /**
     * Returns the same constant label on every access.
     */
    override val screenName: String
        get() = "CUSTOMERS LIST"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // repeatOnLifecycle cancels the three child collectors when the fragment drops below
        // STARTED and relaunches them on return, so each restart begins a fresh collection of
        // every stream.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest cancels the handling of an older load state as soon as a newer
                    // one arrives.
                    customersAdapter.loadStateFlow.collectLatest(
                        PagingStateObserver(fragment = this@CustomersFragment),
                    )
                }

                launch {
                    viewModel.uiState.collectLatest { state ->
                        Logger.d("render() called with: state = [$state]")
                        // The when is exhaustive over the three filters, so adding a
                        // CustomerListFilter entry requires a new branch here and in the filter
                        // menu below.
                        binding.addButton.setText(
                            when (state.activeFilter) {
                                CustomerListFilter.ALL -> R.string.filter_all
                                CustomerListFilter.UNREAD_MESSAGES -> R.string.filter_unread_messages
                                CustomerListFilter.AWAITING_VIDEOS -> R.string.filter_awaiting_videos
                            },
                        )
                        val searchKey = binding.searchBar.searchInput.text.toString()
                        // When setText runs, the TextWatcher fires, but it then sees text equal to
                        // state.searchKey and sends no Search event, so the sync does not echo
                        // back into the view model.
                        if (searchKey != state.searchKey){
                            //sync the state if user is search and state is updated from other source
                            binding.searchBar.searchInput.setText(state.searchKey)
                        }

                        // Launched in lifecycleScope rather than inside the collector, so a newer
                        // state does not cancel an earlier render and stopping the lifecycle does
                        // not cancel it either.
                        lifecycleScope.launch(block = RenderCustomersCoroutine(state, this@CustomersFragment))
                    }
                }


                launch {
                    // Plain collect handles every event in arrival order, each one fully processed
                    // before the next is taken.
                    viewModel.events.collect { sideEffect ->
                        Logger.d("handleSideEffect() called with: sideEffect = [$sideEffect]")
                        when (sideEffect) {
                            is CustomerNavigation.ShowError -> {
                                toastUtil.show(message = sideEffect.message)
                            }

                            CustomerNavigation.NavigateToRecordVideo -> {
                                navigate(
                                    findNavController(),
                                    ContactDetailsSideEffect(RecordVideoInfo()),
                                )
                            }

                            CustomerNavigation.NavigateToContacts -> {
                                val navController = findNavController()
                                val bundle = Bundle()
                                try {
                                    // NavController throws IllegalArgumentException when the
                                    // action is not reachable from the current destination; such
                                    // failures are logged instead of crashing the screen.
                                    navController.navigate(R.id.action_menu_customers_to_menu_contact_browser, bundle, null, null)
                                } catch (e: Exception) {
                                    Logger.e(e)
                                }
                                // The listener is registered even if the navigation above
                                // failed. The key has to match the one the contact browser uses
                                // for its result.
                                listenForResult<ContactBrowserResult>(
                                    "ContactBrowserResult",
                                    FragmentResultHandler(1, this@CustomersFragment),
                                )
                            }

                            is CustomerNavigation.OpenAddCustomerDialog -> {
                                val navController = NavHostFragment.findNavController(this@CustomersFragment)
                                try {
                                    // The three values travel under string keys that the
                                    // destination must read back with the same names; putString
                                    // accepts null values.
                                    navController.navigate(R.id.action_customers_to_newCustomer , Bundle().apply {
                                        putString("customerName" , sideEffect.customerName)
                                        putString("customerEmail" , sideEffect.customerEmail)
                                        putString("customerPhoneNumber" , sideEffect.customerPhoneNumber)
                                    }, null, null)
                                } catch (e: Exception) {
                                    Logger.e(e)
                                }

                                // The key must equal the one the new-customer dialog uses when it
                                // sets its result, or the handler never runs.
                                listenForResult<NewCustomerResult>("RESULT_ADD_CUSTOMER_KEY" , NewCustomerResultHandler(this@CustomersFragment))
                            }

                            CustomerNavigation.OpenFilterMenuDialog -> {
                                // Labels are built in the declaration order of entries, so label i
                                // belongs to CustomerListFilter.entries[i], for example ALL at
                                // index 0 when it is declared first.
                                val items = CustomerListFilter.entries
                                    .map {
                                        getString(
                                            when (it) {
                                                CustomerListFilter.ALL -> R.string.filter_all
                                                CustomerListFilter.UNREAD_MESSAGES -> R.string.filter_unread_messages
                                                CustomerListFilter.AWAITING_VIDEOS -> R.string.filter_awaiting_videos
                                            },
                                        )
                                    }

                                // Shown through parentFragmentManager with request key
                                // "OptionListResult", which the listener registered just after
                                // must match exactly.
                                OptionListDialog
                                    .newInstance(
                                        requestKey = "OptionListResult",
                                        optionList = items,
                                    )
                                    .show(parentFragmentManager, null)

                                listenForResult<OptionListResult>(
                                    "OptionListResult",
                                    FragmentResultCallback(this@CustomersFragment, 2)
                                )
                            }

                            is CustomerNavigation.NavigateToMessages -> {
                                val navController = findNavController()
                                try {
                                    val bundle = Bundle()
                                    // Stored as a Long under "customerId"; the messages
                                    // destination has to read it with the same key and type.
                                    bundle.putLong("customerId", sideEffect.customerId)
                                    navController.navigate(R.id.action_menu_customers_to_menu_messages, bundle, null, null)
                                } catch (e: Exception) {
                                    Logger.e(e)
                                }
                            }

                            is CustomerNavigation.OpenConfirmDeleteCustomerDialog -> {

                                // The swiped row position travels as text in extra, so position 3
                                // is sent as "3" and comes back with the confirmation result.
                                navigate(
                                    NavHostFragment.findNavController(this@CustomersFragment),
                                    ConfirmationDialogAction(
                                        getString(R.string.delete_customer_confirm_title),
                                        getString(R.string.yes_delete),
                                        extra = sideEffect.position.toString()
                                    ),
                                )
                                // Registered after navigating, which still works because the
                                // dialog can only deliver its result later.
                                listenForResult<ConfirmationDialogResult>(
                                    "CONFIRM_DIALOG_RESULT",
                                    ConfirmationDialogResultHandler(this@CustomersFragment, 1)
                                )
                            }
                        }

                    }
                }

            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        val view = inflater.inflate(R.layout.fragment_customers, container, false)
        binding = FragmentCustomersBinding.bind(view)

        binding.searchBar.searchInput.setHint(R.string.customer_name_email_phone_number)

        // footer that retries loading
        val header = RetryLoadStateAdapter { customersAdapter.retry() }

        // bind the wrapped adapter
        binding.recyclerView.adapter = customersAdapter.withLoadStateFooter(header)

        binding.recyclerView.addDividerDecoration()


        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Only text that differs from the current state's searchKey produces a Search event;
        // typing "anna" over a state of "ann" sends one event, and the later sync of "anna" back
        // into the field sends none.
        binding.searchBar.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(search: CharSequence?, start: Int, before: Int, count: Int) {
                // A null CharSequence becomes the string "null" through toString before this
                // comparison.
                if (search.toString() != viewModel.uiState.value.searchKey) {
                    viewModel.onEvent(CustomerListAction.Search(search.toString()))
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit

        })

        binding.addButton.setOnClickListener(
            FragmentClickHandler(this, 2),
        )

        // Pull-to-refresh is delegated to RefreshListener, which receives this fragment.
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this@CustomersFragment))
        binding.filterButton.setOnClickListener(
            FragmentMenuClickHandler(this, 2),
        )
        // ItemTouchHelper attaches the swipe callback to this RecyclerView only; a new helper is
        // attached for each new view.
        ItemTouchHelper(RevealSwipeCallback(requireContext(), this)).attachToRecyclerView(binding.recyclerView)

    }

    override fun onDestroyView() {
        // Setting the adapter to null before super unregisters the destroyed RecyclerView from the
        // long-lived adapter, so the adapter no longer holds the old view hierarchy.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Suspends because of delay, so callers must run it in a coroutine. With zero customer rows it
     * hides the loading indicator, the image and the action button and shows the empty-list text.
     */
    suspend fun handleEmptyState() {
        if (customersAdapter.itemCount == 0) {
            binding.emptyState.loadingIndicator.visibility = View.GONE
            binding.emptyState.emptyImage.visibility = View.GONE
            binding.emptyState.emptyActionButton.visibility = View.GONE
            binding.emptyState.emptyText.visibility = View.VISIBLE
            binding.emptyState.emptyText.setText(R.string.empty_customers_list)
        }else {
            delay(200)
            toastUtil.show(R.string.empty_customers_list)
        }
    }

}
