package app.data.flows

class AddRepairOrderLambda(
    private val repository: RepairOrderRepositoryImpl,
    val customerId: Long,
    val clientRoNumber: String,
    val description: String,
    val status: String,
    val notes: String,
    val dueDate: Long?,
) : suspend () -> Any? {
    /**
     * Sends the new order through the API's result wrapper; dueDate may be null, and the wrapped
     * result is returned as is.
     */
    override suspend fun invoke(): Any? =
        repository.api.getResourceResult {
            addRepairOrder(
                customerId = customerId,
                clientRoNumber = clientRoNumber,
                description = description,
                status = status,
                notes = notes,
                dueDate = dueDate
            )
        }
}
