package app.data.flows

class AddCustomerLambda(
    private val repository: CustomerRepositoryImpl,
    private val name: String,
    private val phone: String,
    private val email: String,
) :
    suspend () -> Any? {
    /**
     * Creates the customer remotely; AddCustomerResponseLambda saves the reply locally.
     */
    override suspend fun invoke(): Any? =
        repository.remoteWorker.getResourceResult {
            addCustomer(name, phone, email)
        }
}
