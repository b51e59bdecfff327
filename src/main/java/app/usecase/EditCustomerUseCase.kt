/*
 * Runs a customer edit as a suspend use case by passing each param field to the repository's
 * updateCustomer and returning its Result as is.
 */
package app.usecase

import app.data.repository.CustomerRepository
import app.model.Result

class EditCustomerUseCase (private val customerRepository: CustomerRepository) :
    SuspendUseCase<EditCustomerParams, Unit>() {

    override suspend fun getSource(params: EditCustomerParams): Result<Unit> {
        return customerRepository.updateCustomer(params.customerId, params.customerName, params.customerEmail, params.customerPhone)
    }
}
