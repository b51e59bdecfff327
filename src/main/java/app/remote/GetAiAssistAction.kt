package app.remote

import com.raldator.androidapp.data.request.AiAssistRequestBody

/**
 * The prompt is wrapped in a request body, and the user id is passed beside it.
 */
class GetAiAssistAction(
    private val dataSource: MessageRemoteDataSource,
    private val userId: Long,
    private val prompt: String
) {
    suspend operator fun invoke() =
        dataSource.raldaTorService.getAiAssist(
            userId,
            AiAssistRequestBody(
                prompt
            )
        )
}
