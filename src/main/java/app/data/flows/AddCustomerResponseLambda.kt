/*
 * Takes a CustomerResponse, converts its customerRaw with CustomerMapper.toCustomerDto and inserts
 * the result into the repository's localDataSource.
 */
package app.data.flows

import app.mapper.CustomerMapper
import com.raldator.androidapp.data.raw.CustomerResponse

class AddCustomerResponseLambda(private val repository: CustomerRepositoryImpl) :
    suspend (CustomerResponse) -> Unit {
    override suspend fun invoke(p1: CustomerResponse) {
        repository.localDataSource.insert(CustomerMapper.toCustomerDto(p1.customerRaw))
    }
}
