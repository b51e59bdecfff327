/*
 * Binds a user id and a report id to the sendAutoBioReport request; invoking the instance issues
 * it and returns its raw Response.
 */
package app.remote

import com.raldator.androidapp.data.raw.SendMessageResponse
import retrofit2.Response

class SendAutoBioReportAction(private val dataSource: MessageRemoteDataSource, private val userId: Long, private val reportId: Long) : suspend () -> Response<SendMessageResponse> {

    override suspend fun invoke(): Response<SendMessageResponse> =
        dataSource.raldaTorService.sendAutoBioReport(userId, reportId)
}
