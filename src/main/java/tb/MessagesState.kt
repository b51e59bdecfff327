/*
 * Immutable state of the messages screen: three separate loading flags, a message string, customer
 * details, the loaded messages and the upload status. Each field defaults to an idle, empty value,
 * with the upload marked COMPLETED.
 */
package tb

import com.raldator.androidapp.domain.entity.Upload
import com.raldator.androidapp.presentation.messages.Message

data class MessagesState(
    val isCustomerDetailsLoading: Boolean = false,
    val isMessagesLoading: Boolean = false,
    val isSendMessageLoading: Boolean = false,
    val message: String = "",
    val customerDetails: CustomerDetails? = null,
    val messageList: List<Message> = emptyList(),
    val uploadStatus: Upload.Status = Upload.Status.COMPLETED
)
