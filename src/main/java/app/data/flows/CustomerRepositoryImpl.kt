/*
 * Implements CustomerRepository by pairing remoteWorker calls with writes to localDataSource,
 * through the resultNetworkMap, resultNetworkSimple and resultNetworkFlow helpers, each given a
 * network step and a step for the response. Paged listing combines a Pager with a
 * GenericRemoteMediator that fetches pages through CustomersPageListContinuation and keeps keys in
 * remoteDataSource. Helper classes such as AddCustomerLambda receive this instance and read its
 * public properties directly.
 */
package app.data.flows

import app.dao.CustomerAssignmentApi
import app.dao.FranchiseDao
import app.dao.RemoteKeyDao
import app.data.repository.CustomerRepository
import app.entity.CustomerEntity
import app.mapper.CustomerMapper
import app.remote.CustomerRemoteDataSource
import app.remote.GenericRemoteMediator
import com.raldator.androidapp.domain.entity.Customer
import com.raldator.androidapp.domain.entity.CustomerListFilter
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig

@OptIn(ExperimentalPagingApi::class)
class CustomerRepositoryImpl(
    val localDataSource: CustomerAssignmentApi,
    val remoteDataSource: RemoteKeyDao,

    val pagingDao: FranchiseDao,
    val remoteWorker: CustomerRemoteDataSource,

) : CustomerRepository {

    /**
     * Each network response is converted by a fresh BrowseCustomersMapper; unlike the other calls
     * here, nothing is written to localDataSource.
     */
    override suspend fun fetchCustomerByPhone(phone: String) =
        resultNetworkMap(
            network = { remoteWorker.browseCustomersByPhone(phone = phone) },
            transform = { BrowseCustomersMapper(it)() }
        )


    override suspend fun syncCustomers(customer: CustomerEntity) {
        localDataSource.insert(customer)
    }

    override suspend fun loadCustomerPage(id: Long, phone: String, page: Int) {
        localDataSource.updateMessage(id, phone, page)
    }

    /**
     * Calls remoteWorker.unassignCustomer, then passes the id of the customerRaw in the response
     * to localDataSource.executeUpdate.
     */
    override suspend fun refreshCustomer(id: Long) = resultNetworkSimple(
        network = { remoteWorker.unassignCustomer(id) },
        mapper = {
            localDataSource.executeUpdate(it.customerRaw.id)
        },
    )

    /**
     * Uses named function-object classes in place of lambdas: AddCustomerLambda sends the request
     * and AddCustomerResponseLambda inserts the returned customer locally.
     */
    override suspend fun createCustomer(
        name: String,
        phone: String,
        email: String
    ) =
        resultNetworkSimple(
            network = AddCustomerLambda(this, name, phone, email),
            mapper = AddCustomerResponseLambda(this)
        )


    /**
     * The mapper routes the fetched customer through syncCustomers, so it lands in localDataSource
     * via insert, beside the local query from FetchWithFlagSupplier.
     */
    override fun observeCustomers(id: Long, withDetails: Boolean) = resultNetworkFlow(
        query = FetchWithFlagSupplier(this, id, withDetails),
        networkCall = { remoteWorker.getCustomer(id) },
        mapper = { it.customerRaw.let { it1 -> syncCustomers(CustomerMapper.toCustomerDto(it1)) } }
    )

    override fun filterCustomers(
        customerListFilter: CustomerListFilter,
        searchKey: String,
        withDetails: Boolean,
        id: Long
    ): CustomerPagingFlow {
        // A page size of 20; with Paging defaults the first load asks for 60 items and the
        // prefetch distance is also 20.
        val pagingConfig = PagingConfig(20)
        // The messageType string comes from the qualified class name, so moving or renaming
        // Customer changes it.
        val remoteMediator = GenericRemoteMediator(
            messageType = Customer::class.toString(),
            fetchPage = CustomersPageListContinuation(this, customerListFilter, searchKey),
            messageDao = localDataSource,
            remoteKeyDao = remoteDataSource,
            mapper = CustomerRawMapper()
        )
        // Pager calls this factory whenever it needs a new PagingSource, so each call builds and
        // invokes a new CustomerSearchCall.
        val customerFlow = Pager(config = pagingConfig, remoteMediator = remoteMediator) {
            CustomerSearchCall(this, searchKey, customerListFilter, id)()
        }.flow
        return CustomerPagingFlow(customerFlow, withDetails)
    }

    /**
     * Values reach editCustomer as name, email, phone, matching this method's order; the returned
     * customer replaces the local copy through insert.
     */
    override suspend fun updateCustomer(id: Long, name: String, email: String, phone: String) =
        resultNetworkSimple(
            network = { remoteWorker.editCustomer(id, name, email, phone) },
            mapper = {
                localDataSource.insert(
                    CustomerMapper.toCustomerDto(it.customerRaw)
                )
            }
        )

    /**
     * Calls remoteWorker.markMessagesAsRead with the id and hands the response to a new
     * MarkMessagesAsReadContinuation bound to this repository.
     */
    override suspend fun deleteCustomer(id: Long) = resultNetworkSimple(
        network = { remoteWorker.markMessagesAsRead(id) },
        mapper = { MarkMessagesAsReadContinuation(this)(it) }

    )


}
