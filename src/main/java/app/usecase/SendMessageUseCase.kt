package app.usecase

import app.data.repository.ProductRepository
import app.device.DeviceInfo
import app.model.Result
import app.recording.RecordingStorage
import java.io.File

class SendMessageUseCase(
    private val messagesRepository: ProductRepository,
    private val fileManager: RecordingStorage,
    private val mediaConverterTools: DeviceInfo
) : SuspendUseCase<SendMessageParams, Unit>() {

    override suspend fun getSource(parameters: SendMessageParams): Result<Unit> {
        // The return inside map leaves getSource, so one failed conversion stops the rest and
        // sends nothing.
        val paths = parameters.imagePaths.map { imagePath ->
            // Attachments are converted in place, other media into a new file
            val destination = if (parameters.withAttachment) imagePath else fileManager.getCurrentRecording()!!.path
            if (mediaConverterTools.convert(imagePath, destination)) {
                destination
            } else {
                return Result.Error(Exception())
            }
        }
        val response = messagesRepository.searchProducts(
            parameters.threadId,
            parameters.message,
            paths
        )
        // On Error or Loading every converted file is deleted; with attachments these are the
        // original image paths, which are kept.
        when (response) {
            is Result.Error,
            is Result.Loading -> {
                if (!parameters.withAttachment) paths.forEach { path ->
                    File(path).delete()
                }
            }
            else -> {}
        }
        return response
    }
}
