/*
 * Converts customer data in two steps: raw records become CustomerEntity, and CustomerEntity
 * becomes the domain Customer. The first step replaces missing optional fields with empty strings,
 * false or zero, so the entity carries no nulls for them. The second step turns the string id back
 * into a Long and derives a Status from the canContact text together with an opt-in flag that the
 * caller supplies. The entity id is written as a number's toString, which is the form the second
 * step's toLong expects.
 */
package app.mapper

import app.entity.CustomerEntity
import com.raldator.androidapp.data.raw.CustomerRaw
import com.raldator.androidapp.domain.entity.Customer

object CustomerMapper {
    /**
     * A missing lastMessageDatetime falls back to createdAt, so a customer with no messages still
     * gets a time value.
     */
    fun toCustomerDto(customerRaw: CustomerRaw) = CustomerEntity(
        id = customerRaw.id.toString(),
        name = customerRaw.name,
        email = customerRaw.email ?: "",
        telephone = customerRaw.telephone ?: "",
        allowedToMessage = customerRaw.allowedToMessage ?: false,
        unreadCount = customerRaw.unreadCount ?: 0,
        canContact = customerRaw.canContact ?: "",
        hotProspect = customerRaw.hotProspect ?: false,
        awaitingPersonalVideo = customerRaw.awaitingPersonalVideo ?: false,
        livesStreamUrl = customerRaw.liveStreamUrl ?: "",
        lastMessagePreview = customerRaw.lastMessagePreview ?: "",
        lastMessageDatetime = customerRaw.lastMessageDatetime ?: customerRaw.createdAt,
        franchiseId = customerRaw.franchiseId,
        isDeleted = customerRaw.isDeleted ?: false,
    )

    /**
     * id.toLong() throws NumberFormatException unless the entity id is a plain numeric string.
     */
    fun toCustomer(customerDto: CustomerEntity, isOptIn: Boolean) = Customer(
        id = customerDto.id.toLong(),
        name = customerDto.name,
        email = customerDto.email,
        telephone = customerDto.telephone,
        allowedToMessage = customerDto.allowedToMessage,
        unreadCount = customerDto.unreadCount,
        status = parseCustomerStatus(customerDto.canContact, isOptIn),
        hotProspect = customerDto.hotProspect,
        awaitingPersonalVideo = customerDto.awaitingPersonalVideo,
        livesStreamUrl = customerDto.livesStreamUrl,
        lastMessagePreview = customerDto.lastMessagePreview,
        lastMessageDatetime = customerDto.lastMessageDatetime,
        franchiseId = customerDto.franchiseId,
        isDeleted = customerDto.isDeleted,
    )

    /**
     * Matching is exact and case-sensitive, and "yes" and "pending" count only when consented is
     * true. For example, ("yes", false) and ("Yes", true) both give OTHER, while ("no", false)
     * gives OPTED_OUT.
     */
    fun parseCustomerStatus(status: String, consented: Boolean): Customer.Status {
        return when {
            status == "email_only" -> Customer.Status.EMAIL_ONLY
            status == "yes" && consented -> Customer.Status.OPTED_IN
            status == "no" -> Customer.Status.OPTED_OUT
            status == "unreachable" -> Customer.Status.UNREACHABLE
            status == "pending" && consented -> Customer.Status.PENDING
            else -> Customer.Status.OTHER
        }
    }
}
