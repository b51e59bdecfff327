/*
 * Binds an id and multipart attachment parts to the sendMessage request; invoking the instance
 * issues it and returns its raw Response. MessageRemoteDataSource passes its customerId as
 * conversationId.
 */
package app.remote

import com.raldator.androidapp.data.raw.SendMessageResponse
import okhttp3.MultipartBody
import retrofit2.Response

class SendMessageAction(
    private val dataSource: MessageRemoteDataSource,
    private val conversationId: Long,
    private val attachments: List<MultipartBody.Part>
) : suspend () -> Response<SendMessageResponse> {
    // An empty attachment list is sent as null.
    override suspend fun invoke(): Response<SendMessageResponse> =
        dataSource.raldaTorService.sendMessage(
            conversationId,
            bodyPartList =
            if(attachments.isNotEmpty()) attachments else null,
        )
}
