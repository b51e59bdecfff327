package app.usecase

import app.data.repository.CustomerRepository

class EditCustomerUseCase (private val customerRepository: CustomerRepository) :
    SuspendUseCase<EditCustomerParams, Unit>() {

    /**
     * Returns the repository's result unchanged; fields are passed in updateCustomer's parameter
     * order.
     */
    override suspend fun getSource(params: EditCustomerParams): Any? {
        return customerRepository.updateCustomer(params.customerId, params.customerName, params.customerEmail, params.customerPhone)
    }
}
