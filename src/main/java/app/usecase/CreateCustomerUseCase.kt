/*
 * Creates a customer by forwarding name, email and phone to the repository and returns its Result,
 * which carries no value.
 */
package app.usecase

import app.data.repository.CustomerRepository
import app.model.Result

class CreateCustomerUseCase(private val customerRepository: CustomerRepository) :
    SuspendUseCase<CreateCustomerParams, Unit>() {

    override suspend fun getSource(params: CreateCustomerParams): Result<Unit> =
        customerRepository.createCustomer(
            params.customerName,
            params.email,
            params.phoneNumber
        )
}
