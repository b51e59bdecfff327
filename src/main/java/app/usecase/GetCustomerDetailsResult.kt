/*
 * Immutable value built by GetCustomerDetailsUseCase from a customer record, its session-gated
 * messaging flags and status, and the loaded message templates.
 */
package app.usecase

import app.model.MessageTemplate
import com.raldator.androidapp.domain.entity.Customer

data class GetCustomerDetailsResult(
    val customerId: Long,
    val customerName: String,
    val email: String,
    val phoneNumber: String,
    val liveStreamUrl: String,
    val allowedToMessage: Boolean,
    val allowedToSendImage: Boolean,
    val status: Customer.Status,
    val franchiseId: Long,
    val isDeleted: Boolean,
    val messageTemplateList: List<MessageTemplate>
)
