/*
 * Looks up customers by phone number: the String param goes to the repository as the phone, and
 * its list is returned unchanged.
 */
package app.usecase

import app.data.repository.CustomerRepository
import app.model.Result
import com.raldator.androidapp.domain.entity.Customer

class GetCustomersUseCase(private val customerRepository: CustomerRepository) :
    SuspendUseCase<String, List<Customer>>() {

    override suspend fun getSource(params: String): Result<List<Customer>> =
        customerRepository.fetchCustomerByPhone(params)
}
