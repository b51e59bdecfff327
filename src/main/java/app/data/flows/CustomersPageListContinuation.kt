/*
 * Loads one page of the remote customer list as a suspend function of the page number. It maps the
 * list filter to a status string, passes the query through, and the remote worker wraps the call
 * in a Result.
 */
package app.data.flows

import app.model.Result
import app.remote.GetCustomerListBlock
import com.raldator.androidapp.data.raw.CustomersResponse
import com.raldator.androidapp.domain.entity.CustomerListFilter

class CustomersPageListContinuation(
    private val customerRepositoryImpl: CustomerRepositoryImpl,
    private val customerListType: CustomerListFilter,
    private val query: String
): suspend (Int) -> Result<CustomersResponse> {
    override suspend fun invoke(page: Int): Result<CustomersResponse> {
        val remoteWorker = customerRepositoryImpl.remoteWorker
        // This when is used as an expression with no else branch, so a new filter value will not
        // compile until it gets a status here.
        val status = when (customerListType) {
            CustomerListFilter.UNREAD_MESSAGES -> "Unread Messages"
            CustomerListFilter.AWAITING_VIDEOS -> "Awaiting Video"
            CustomerListFilter.ALL -> null
        }
        return remoteWorker.getResourceResult(
            GetCustomerListBlock(remoteWorker, page, status, query, false)
        )
    }
}
