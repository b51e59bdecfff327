/*
 * Converts a customers response into domain Customer objects, one for each entry of resultList and
 * in the same order, so an empty resultList gives an empty list.
 */
package app.data.flows

import app.mapper.CustomerMapper
import com.raldator.androidapp.data.raw.CustomersResponse
import com.raldator.androidapp.domain.entity.Customer

internal class BrowseCustomersMapper(
    private val customerResponse: CustomersResponse
) {
    operator fun invoke(): List<Customer> {
        return customerResponse.resultList.map {
            // Nullable response fields get defaults here: missing strings become empty, a null
            // flag counts as false, a null unreadCount becomes 0, and the status is parsed from
            // canContact with false as the second argument.
            Customer(
                id = it.id,
                franchiseId = it.franchiseId,
                name = it.name,
                email = it.email.orEmpty(),
                telephone = it.telephone.orEmpty(),
                allowedToMessage = it.allowedToMessage == true,
                unreadCount = it.unreadCount ?: 0,
                status = CustomerMapper.parseCustomerStatus(it.canContact.orEmpty(), false),
                hotProspect = it.hotProspect == true,
                awaitingPersonalVideo = it.awaitingPersonalVideo == true,
                livesStreamUrl = it.liveStreamUrl.orEmpty(),
                lastMessagePreview = it.lastMessagePreview.orEmpty(),
                lastMessageDatetime = it.lastMessageDatetime ?: it.createdAt, // fallback cuando null
                isDeleted = it.isDeleted == true
            )
        }
    }
}
