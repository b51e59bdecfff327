package app.usecase

import android.net.Uri
import app.data.repository.ProductRepository
import app.model.Result
import app.recording.RecordingStorage
import java.io.File

/** The customer to send a video to, and the video's content uri. */
data class UploadVideoParams(
    val customerId: Long,
    val uri: Uri
)

/**
 * Sends a video picked on the device to a customer's conversation: the video is copied into the
 * app's storage, sent as the message's media (POST customers/{id}/messages), and the copy deleted.
 */
class ProductStockUseCase(
    private val messagesRepository: ProductRepository,
    private val fileManager: RecordingStorage
) : SuspendUseCase<UploadVideoParams, Unit>() {

    override suspend fun getSource(input: UploadVideoParams): Result<Unit> {
        val copy = fileManager.importRecording(input.uri)
        try {
            return messagesRepository.searchProducts(input.customerId, "", listOf(copy.path))
        } finally {
            File(copy.path).delete()
        }
    }
}
