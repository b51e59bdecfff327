/*
 * Applies a mark-as-read response locally by writing the new unread count for the customer's
 * franchise to the paging DAO, then storing the mapped customer record.
 */
package app.data.flows

import app.mapper.CustomerMapper
import com.raldator.androidapp.data.raw.MarkMessagesAsReadResponse

internal class MarkMessagesAsReadContinuation(
    private val repository: CustomerRepositoryImpl,
) {
    suspend operator fun invoke(response: MarkMessagesAsReadResponse) {
        repository.pagingDao.updateUnreadCount(
            response.customerRaw.franchiseId,
            response.unreadMessagesCount,
        )
        repository.localDataSource.insert(CustomerMapper.toCustomerDto(response.customerRaw))
    }
}
