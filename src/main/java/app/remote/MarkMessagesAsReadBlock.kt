/*
 * Suspend function object that, when invoked, calls markMessagesAsRead for the stored customer id.
 */
package app.remote

import com.raldator.androidapp.data.raw.MarkMessagesAsReadResponse
import retrofit2.Response

class MarkMessagesAsReadBlock(private val dataSource: CustomerRemoteDataSource, private val customerId: Long) : suspend () -> Response<MarkMessagesAsReadResponse> {
    override suspend fun invoke(): Response<MarkMessagesAsReadResponse> = dataSource.raldaTorService.markMessagesAsRead(customerId)
}
