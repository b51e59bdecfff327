/*
 * Asks the customer repository to refresh the customer whose id is given as the use case
 * parameter.
 */
package app.usecase

import app.data.repository.CustomerRepository

class GetCustomerUseCase(
    private val customerRepository: CustomerRepository
) : SuspendUseCase<Long, Unit>() {
    override suspend fun getSource(parameter: Long) =
        customerRepository.refreshCustomer(parameter)
}
