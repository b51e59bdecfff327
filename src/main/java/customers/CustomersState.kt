/*
 * Search key, active filter and current customer paging data; the paging data stays null until it
 * is set.
 */
package customers

import androidx.paging.PagingData
import com.raldator.androidapp.domain.entity.CustomerListFilter

data class CustomersState(
    val searchKey: String = "",
    val activeFilter: CustomerListFilter = CustomerListFilter.ALL,
    val customerListPagingData: PagingData<CustomerViewEntity>? = null,
)
