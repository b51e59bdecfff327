/*
 * Sends messages to a recipient as multipart uploads, saves the returned customer and messages to
 * the local DAOs, and fetches templates, assist text and message lists. Each network method passes
 * a request lambda and a mapper or transform to resultNetworkSimple, resultNetworkMap or
 * resultNetworkFlow. Several steps are built as helper objects that receive this repository.
 * syncProducts writes to the local store directly, with no network call.
 */
package app.data.flows

import android.webkit.MimeTypeMap
import app.dao.CustomerAssignmentApi
import app.dao.MessageDao
import app.data.repository.ProductRepository
import app.entity.MessageEntity
import app.mapper.CustomerMapper
import app.mapper.MessageMapper
import app.model.Message
import app.model.MessageTemplate
import app.model.Result
import app.recording.RecordingSessionController
import app.remote.MessageRemoteDataSource
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import java.io.File

class MessagesRepositoryImpl(
    val api: RecordingSessionController,
    val messageLocalSource: MessageDao,
    val dataLocalSource: CustomerAssignmentApi,
    val messageRemoteSource: MessageRemoteDataSource
) : ProductRepository {
    /**
     * Sends a message to recipientId: each path in mediaPaths becomes a file part, and a non-blank
     * body becomes one text part.
     */
    override suspend fun searchProducts(
        recipientId: Long,
        body: String,
        mediaPaths: List<String>
    ): Result<Unit> {
        // The mapper stores the customer from the response first. It then puts the response's
        // message, plus the opt-in message when one is present, into a single insertMessages call.
        return resultNetworkSimple(
            network = {
                val mediaParts = mediaPaths.map { mediaPath ->
                    val file = File(mediaPath)
                    // The extension is read from the path string. If no MIME type is found for it,
                    // mediaType stays null and OkHttp builds the part with no content type.
                    val fileExtension = MimeTypeMap.getFileExtensionFromUrl(mediaPath)
                    val mimeTypeString = fileExtension?.let {
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
                    }
                    val mediaType = mimeTypeString?.toMediaTypeOrNull()

                    // Create a RequestBody instance for each media file
                    val mediaRequestBody = file.asRequestBody(mediaType)

                    // Create a MultipartBody.Part instance for each media file
                    MultipartBody.Part.createFormData(
                        "message[media_files][]",
                        file.name,
                        mediaRequestBody
                    )
                }.toMutableList()

                // Add the message body
                if (body.isNotBlank()) {
                    // A blank or whitespace-only body adds no part, so empty mediaPaths plus a
                    // blank body sends an empty part list.
                    mediaParts.add(
                        MultipartBody.Part.createFormData("message[body]", body)
                    )
                }
                // Send the request with the body and mediaParts
                messageRemoteSource.getResourceResult {
                    messageRemoteSource.sendMessage(
                        recipientId,
                        mediaParts
                    )
                }
            },
            mapper = { t ->

                dataLocalSource.insert(CustomerMapper.toCustomerDto(t.customerRaw))
                val messages = arrayListOf(
                    MessageMapper.toMessageDto(t.messageRaw)
                )
                val optInMessage = t.optInMessage
                if (optInMessage != null)
                    messages.add(MessageMapper.toMessageDto(optInMessage))

                messageLocalSource.insertMessages(
                    messages

                )
            }
        )
    }

    /**
     * Both steps are delegated: SendAutoBioReportLambda gets storeId and productId, and
     * SendAutoBioReportResultLambda gets this repository.
     */
    override suspend fun updateProductStock(
        storeId: Long,
        productId: Long
    ): Result<Unit> {

        return resultNetworkSimple(
            network = SendAutoBioReportLambda(this, storeId, productId),
            mapper = SendAutoBioReportResultLambda(this)
        )
    }

    override suspend fun syncProducts(
        entity: MessageEntity
    ) {
        // Writes the given entity straight into the local message store, with no network call and
        // no Result.
        messageLocalSource.insertMessage(entity)
    }

    override suspend fun findProductByCode(
        code: String
    ): Result<String> {
        // A new IaAssistRequest is built and called with code on each invocation, and
        // IaAssistResponseMapper.map turns its response into the returned String.
        return resultNetworkMap(
            network = { IaAssistRequest(this)(code) },
            transform = IaAssistResponseMapper()::map
        )
    }

    override suspend fun getProductPrice(): Result<List<MessageTemplate>> {

        // The bound invoke of a fresh MessageTemplatesRequest is the network step, and
        // MessageTemplatesMapper.map converts the result into MessageTemplate models.
        return resultNetworkMap(
            network = MessageTemplatesRequest(this)::invoke,
            transform = MessageTemplatesMapper()::map
        )
    }

    override fun observeProduct(id: Long): Flow<Result<List<Message>>> {

        // Joins a local query for id, a network fetch of the messages for id and GetMessagesLambda
        // as mapper into one Flow of Result.
        return resultNetworkFlow(
            query = FetchByIdSupplier(this,id),
            networkCall = { MessagesRequest(this)(id) },
            mapper = GetMessagesLambda(this)
        )
    }


}
