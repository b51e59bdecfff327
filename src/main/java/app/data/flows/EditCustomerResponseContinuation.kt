/*
 * Stores an edited-customer response locally by converting its customerRaw with
 * CustomerMapper.toCustomerDto and inserting the result into the repository's localDataSource.
 */
package app.data.flows

import app.mapper.CustomerMapper
import com.raldator.androidapp.data.raw.CustomerResponse

internal class EditCustomerResponseContinuation(
    private val repository: CustomerRepositoryImpl,
    private val response: CustomerResponse
) {
    suspend operator fun invoke() {
        repository.localDataSource.insert(CustomerMapper.toCustomerDto(response.customerRaw))
    }
}
