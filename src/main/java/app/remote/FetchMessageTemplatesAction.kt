/*
 * Wraps the message-template service request as a no-argument suspend function; invoking the
 * instance issues the request and returns its raw Response.
 */
package app.remote

import com.raldator.androidapp.data.raw.MessageTemplateResponse
import retrofit2.Response

class FetchMessageTemplatesAction(private val dataSource: MessageRemoteDataSource) : suspend () -> Response<MessageTemplateResponse> {
    override suspend fun invoke(): Response<MessageTemplateResponse> =
        dataSource.raldaTorService.getMessageTemplates()
}
