/*
 * Runs the local data source's executeUpdate for the stored customer id when invoked.
 */
package app.data.flows

import com.raldator.androidapp.data.raw.CustomerResponse

class UnassignCustomerAction(
    private val repository: CustomerRepositoryImpl,
    private val customerId : Long
) {
    suspend operator fun invoke(response : CustomerResponse) {
        repository.localDataSource.executeUpdate(customerId)
    }
}
