/*
 * Binds a user id and a prompt to the getAiAssist request. Invoking the instance wraps the prompt
 * in an AiAssistRequestBody, sends it, and returns the raw Response.
 */
package app.remote

import com.raldator.androidapp.data.raw.IaAssistResponse
import com.raldator.androidapp.data.request.AiAssistRequestBody
import retrofit2.Response

class GetAiAssistAction(
    private val dataSource: MessageRemoteDataSource,
    private val userId: Long,
    private val prompt: String
) : suspend () -> Response<IaAssistResponse> {
    override suspend fun invoke(): Response<IaAssistResponse> =
        dataSource.raldaTorService.getAiAssist(
            userId,
            AiAssistRequestBody(
                prompt
            )
        )
}
