/*
 * Holds the service that the message actions read through raldaTorService. sendMessage builds a
 * SendMessageAction and invokes it at once.
 */
package app.remote

import com.raldator.androidapp.data.api.RaldaTorService
import com.raldator.androidapp.data.raw.SendMessageResponse
import okhttp3.MultipartBody
import retrofit2.Response

class MessageRemoteDataSource(
    val raldaTorService: RaldaTorService,
) : BaseDataSource() {

    suspend fun sendMessage(customerId: Long, parts: List<MultipartBody.Part>): Response<SendMessageResponse> =
        SendMessageAction(this, customerId, parts)()
}
