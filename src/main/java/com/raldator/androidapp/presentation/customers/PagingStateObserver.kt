/*
 * Drives the customer list's loading, empty and error placeholder from Paging load states. An
 * instance can be passed wherever a suspend (CombinedLoadStates) -> Unit is expected. On each
 * emission it waits briefly, then reads the adapter's item count and the view model's search key,
 * active filter and paging data to pick which stateLayout views to show and what the button does.
 * A refresh with nothing shown gets a spinner, and an empty finished load gets a create,
 * change-filter or no-result message. An error is handed to the fragment; any other state hides
 * the placeholder and clears message notifications.
 */
package com.raldator.androidapp.presentation.customers

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.CustomerListFilter
import kotlinx.coroutines.delay

/**
 * Holds the fragment only to reach its adapter, binding and view model; no other state is kept
 * here.
 */
class PagingStateObserver(
    val fragment: CustomersFragment
) : suspend (CombinedLoadStates) -> Unit {

    /**
     * Makes the instance usable as the function type by forwarding each value to onPagingState.
     */
    override suspend fun invoke(pagingState: CombinedLoadStates) = onPagingState(pagingState)

    suspend fun onPagingState(pagingState: CombinedLoadStates) {
        // short pause before the adapter's item count is read
        delay(100)

        // A refresh that is loading while items are already shown matches none of the first three
        // branches, so it falls to the last one and hides the placeholder instead of showing the
        // spinner.
        if (pagingState.refresh is LoadState.Loading && fragment.customersAdapter.itemCount == 0  ) {
            fragment.binding.stateLayout.progressBar.visibility = View.VISIBLE
            fragment.binding.stateLayout.imageView.visibility = View.GONE
            fragment.binding.stateLayout.button.visibility = View.GONE
            fragment.binding.stateLayout.textView.visibility = View.GONE

        } else if (pagingState.refresh is LoadState.NotLoading
            && fragment.viewModel.uiState.state.value.customerListPagingData != null
            && fragment.customersAdapter.itemCount == 0) {

            // Reached only after a finished refresh with non-null paging data and an empty
            // adapter. Null paging data with no items drops to the last branch, which hides
            // everything.
            if (fragment.viewModel.uiState.state.value.searchKey.isBlank()) {
                // With no search and the ALL filter, there are no customers at all, so the button
                // offers to create one through a blank add dialog.
                if (fragment.viewModel.uiState.state.value.activeFilter == CustomerListFilter.ALL) {
                    fragment.binding.stateLayout.progressBar.visibility = View.GONE
                    fragment.binding.stateLayout.imageView.visibility = View.VISIBLE
                    fragment.binding.stateLayout.button.visibility = View.VISIBLE
                    fragment.binding.stateLayout.textView.visibility = View.VISIBLE
                    fragment.binding.stateLayout.button.setText(R.string.create)
                    fragment.binding.stateLayout.imageView.setImageResource(R.drawable.ic_add_customer_48dp)
                    fragment.binding.stateLayout.textView.setText(R.string.empty_data_1)
                    fragment.binding.stateLayout.button.setOnClickListener {
                        fragment.viewModel.onEvent(CustomerListAction.OpenAddCustomerDialog())
                    }
                } else {
                    // When a narrower filter matches nothing, the button opens the filter menu so
                    // the filter can be changed, and the image stays hidden.
                    fragment.binding.stateLayout.progressBar.visibility = View.GONE
                    fragment.binding.stateLayout.imageView.visibility = View.GONE
                    fragment.binding.stateLayout.button.visibility = View.VISIBLE
                    fragment.binding.stateLayout.textView.visibility = View.VISIBLE
                    fragment.binding.stateLayout.button.setText(R.string.change)
                    fragment.binding.stateLayout.textView.setText(R.string.empty_data_3)
                    fragment.binding.stateLayout.button.setOnClickListener {
                        fragment.viewModel.onEvent(CustomerListAction.OpenFilterMenuDialog)
                    }
                }
            } else {
                // When a non-blank search finds nothing, only the no-result text is shown and
                // there is no button.
                fragment.binding.stateLayout.progressBar.visibility = View.GONE
                fragment.binding.stateLayout.imageView.visibility = View.GONE
                fragment.binding.stateLayout.button.visibility = View.GONE
                fragment.binding.stateLayout.textView.visibility = View.VISIBLE
                fragment.binding.stateLayout.textView.setText(R.string.empty_data_no_result_found)
            }
        } else if (pagingState.refresh is LoadState.Error) {
            // Errors are handed to the fragment whatever the item count.
            fragment.handleEmptyState()
        } else {
            // Runs for every remaining state, including loads with items on screen, so
            // RemoveMessageNotifications is sent on each such emission.
            fragment.viewModel.onEvent(CustomerListAction.RemoveMessageNotifications)
            fragment.binding.stateLayout.progressBar.visibility = View.GONE
            fragment.binding.stateLayout.imageView.visibility = View.GONE
            fragment.binding.stateLayout.button.visibility = View.GONE
            fragment.binding.stateLayout.textView.visibility = View.GONE
        }
    }


}
