/*
 * Takes a customer response, converts its raw customer with CustomerMapper, and inserts the result
 * into the repository's local data source.
 */
package app.data.flows

import app.mapper.CustomerMapper
import com.raldator.androidapp.data.raw.CustomerResponse

class CustomerFlowMapLambda(private val repository: CustomerRepositoryImpl) :
    suspend (CustomerResponse) -> Unit {
    override suspend fun invoke(p1: CustomerResponse) {
        val customer = CustomerMapper.toCustomerDto(p1.customerRaw)
        repository.localDataSource.insert(customer)

    }

}
