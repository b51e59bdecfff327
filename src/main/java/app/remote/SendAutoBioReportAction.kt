package app.remote

/**
 * Both ids are fixed at construction, so calling again resends the same report.
 */
class SendAutoBioReportAction(private val dataSource: MessageRemoteDataSource, private val userId: Long, private val reportId: Long) {

    suspend operator fun invoke() =
        dataSource.raldaTorService.sendAutoBioReport(userId, reportId)
}
