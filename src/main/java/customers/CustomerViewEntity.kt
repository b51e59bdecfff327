/*
 * Holds the values one customer row displays, copied field by field from a Customer; the
 * Identifiable id tells rows apart.
 */
package customers

import app.list.Identifiable
import com.raldator.androidapp.domain.entity.Customer
import java.time.LocalDateTime

data class CustomerViewEntity(
    override val id: Long,
    val name: String,
    val awaitingPersonalVideo: Boolean,
    val hotProspect: Boolean,
    val lastMessagePreview: String,
    val lastMessageDatetime: LocalDateTime,
    val unreadCount: Int,
    val status: Customer.Status,
) : Identifiable<Long>
