/*
 * Binds an id to the fetchMessages service request; invoking the instance with no arguments issues
 * the request and returns its raw Response.
 */
package app.remote

import com.raldator.androidapp.data.raw.MessagesResponse
import retrofit2.Response

class FetchMessagesAction(private val dataSource: MessageRemoteDataSource, private val id: Long) : suspend () -> Response<MessagesResponse> {
    override suspend fun invoke(): Response<MessagesResponse> =
        dataSource.raldaTorService.fetchMessages(id)
}
