/*
 * Builds a SendAutoBioReportAction for the given start and end times and runs it through the
 * remote source's getResourceResult. It returns that Result unchanged and stores nothing locally.
 */
package app.data.flows

import app.model.Result
import app.remote.SendAutoBioReportAction
import com.raldator.androidapp.data.raw.SendMessageResponse

class SendAutoBioReportLambda(
    private val repository: MessagesRepositoryImpl,
    private val startTime: Long,
    private val endTime: Long,
) : suspend () -> Result<SendMessageResponse> {
    override suspend operator fun invoke(): Result<SendMessageResponse> =
        repository.messageRemoteSource.getResourceResult(
            SendAutoBioReportAction(
                repository.messageRemoteSource,
                startTime,
                endTime,
            ),
        )
}
