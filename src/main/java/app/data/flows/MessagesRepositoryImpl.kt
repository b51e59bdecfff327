package app.data.flows

import android.webkit.MimeTypeMap
import app.dao.CustomerAssignmentApi
import app.dao.MessageDao
import app.data.repository.ProductRepository
import app.entity.MessageEntity
import app.mapper.CustomerMapper
import app.mapper.MessageMapper
import app.recording.RecordingSessionController
import app.remote.MessageRemoteDataSource
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import java.io.File
import java.util.concurrent.Future

class MessagesRepositoryImpl(
    private val api: RecordingSessionController,
    private val messageLocalSource: MessageDao,
    private val dataLocalSource: CustomerAssignmentApi,
    private val messageRemoteSource: MessageRemoteDataSource
) : ProductRepository {
    /**
     * Sends text and media as multipart form data; on success the returned customer is stored,
     * then the message plus any opt-in message in one insert.
     */
    override suspend fun sendMessage(
        recipientId: Long,
        body: String,
        mediaPaths: List<String>
    ): Resource<Future<*>?> {
        return resultNetworkSimpleDefault(
            create = {
                val mediaParts = mediaPaths.map { mediaPath ->
                    val file = File(mediaPath)
                    // The extension is read from the path string, so a path without a recognised
                    // extension gives no MIME type.
                    val fileExtension = MimeTypeMap.getFileExtensionFromUrl(mediaPath)
                    val mimeTypeString = fileExtension?.let {
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
                    }
                    // A null media type leaves the part without a Content-Type; the file is still
                    // attached.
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
                    // The text goes after every media part and is left out when blank, so a
                    // media-only message has no body field.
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
            onSuccess = { t ->

                dataLocalSource.insertCustomer(CustomerMapper.toCustomerDto(t.customerRaw))
                val messages = mutableListOf(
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

    override suspend fun updateProductStock(
        storeId: Long,
        productId: Long
    ): Resource<Future<*>?> {

        // Both steps receive this repository and use it as their context.
        return resultNetworkSimpleDefault(
            create = SendAutoBioReportLambda(this, storeId, productId),
            onSuccess = SendAutoBioReportResultLambda(this)
        )
    }

    override suspend fun syncProducts(
        entity: MessageEntity
    ) {
        // Local insert only; nothing is sent over the network.
        messageLocalSource.insertMessage(entity)
    }

    override suspend fun findProductByCode(
        code: String
    ): Resource<Future<*>?> {
        return resultNetworkMap(
            request = IaAssistRequest(this, code),
            mapper = IaAssistResponseMapper(2)
        )
    }

    override suspend fun getProductPrice(): Resource<Future<*>?> {

        return resultNetworkMap(
            request = MessageTemplatesRequest(this),
            mapper = MessageTemplatesMapper(2)
        )
    }

    override fun observeProduct(id: Long): Flow<Resource<Any?>> {

        // id selects both the locally read record and the one requested; all three steps share
        // this repository.
        return resultNetworkFlow(
            local = FetchByIdSupplier(this,id),
            request = MessagesRequest(this,id),
            cache = GetMessagesLambda(this)
        )
    }


}
