package app.usecase

import app.data.repository.ProductRepository
import app.model.Result

/** The customer and the vehicle whose AutoBio report goes to that customer's conversation. */
data class ReportParams(
    val customerId: Long,
    val vehicleId: Long
)

/**
 * Sends a vehicle's AutoBio report to a customer (POST customers/send_autobio); the messages
 * repository stores the message the server returns.
 */
class ProductUseCase(
    private val messagesRepository: ProductRepository
) : SuspendUseCase<ReportParams, Unit>() {

    // The repository hands the request's Result back untyped.
    @Suppress("UNCHECKED_CAST")
    override suspend fun getSource(input: ReportParams): Result<Unit> =
        messagesRepository.updateProductStock(input.customerId, input.vehicleId) as Result<Unit>
}
