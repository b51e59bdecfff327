package com.raldator.androidapp.presentation.customers

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull to refresh on the customers list: the list loads again from the server; the paging states show the load. */
class RefreshListener(private val fragment: CustomersFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.customersAdapter.refresh()
        fragment.binding.swipeRefresh.isRefreshing = false
    }
}
