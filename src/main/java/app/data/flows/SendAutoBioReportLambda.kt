package app.data.flows

import app.remote.SendAutoBioReportAction

private class SendAutoBioReportLambda(
    private val repository: MessagesRepositoryImpl,
    private val startTime: Long,
    private val endTime: Long,
) : suspend () -> Any? {
    /**
     * The action receives the same remote source and time range. Its result is returned as Any?
     * without a type check.
     */
    override suspend operator fun invoke(): Any? =
        repository.messageRemoteSource.getResourceResult(
            SendAutoBioReportAction(
                repository.messageRemoteSource,
                startTime,
                endTime,
            ),
        )
}
