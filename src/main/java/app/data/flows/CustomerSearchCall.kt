package app.data.flows

import androidx.paging.PagingSource
import app.entity.CustomerEntity
import com.raldator.androidapp.domain.entity.CustomerListFilter
import com.raldator.androidapp.domain.entity.CustomerListFilter.*

/** Chooses the DAO search query that matches the selected list filter. */
class CustomerSearchCall(
    private val repository: CustomerRepositoryImpl,
    private val searchKey: String,
    private val filter: CustomerListFilter,
    private val repairOrderId: Long
) : Function0<PagingSource<Int, CustomerEntity>> {
    /** Produces the Paging source for the visible customer list. */
    override operator fun invoke() = repository.localDataSource.run {
        // The when is exhaustive over CustomerListFilter. Every branch gets repairOrderId first
        // and the lowercased key second.
        when (filter) {
            ALL -> searchCustomers(repairOrderId, searchKey.lowercase())
            UNREAD_MESSAGES -> searchUnread(repairOrderId, searchKey.lowercase())
            AWAITING_VIDEOS -> searchAwaitingPersonalVideo(repairOrderId, searchKey.lowercase())
        }
    }
}
