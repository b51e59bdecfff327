package uistate

import androidx.annotation.StringRes
import com.raldator.androidapp.domain.entity.Customer

/**
 * The customer header of the messages screen, as CustomerDetailsSuccessHandler builds it from the
 * loaded customer. The screen and its view model read some fields under other names; those are
 * the getters below, each only another name for a field of the constructor.
 */
data class UiCustomerDetails(
    val customerId: Long,
    val customerName: String,
    val email: String,
    val phoneNumber: String,
    val liveStreamUrl: String,
    val allowedToMessage: Boolean,
    val allowedToSendImage: Boolean,
    val status: Customer.Status,
    val franchiseId: Long,
    /** The label shown when messaging is off, or 0 for the generic one. */
    @StringRes val statusLabelRes: Int,
    val isDeleted: Boolean,
) {
    val id: Long get() = customerId

    /** The toolbar title. */
    val title: String get() = customerName

    /** As in the rest of the app (RecordVideoInfo, SendVideoInfo), firstName carries the name and lastName the email. */
    val firstName: String get() = customerName
    val lastName: String get() = email

    val phone: String get() = phoneNumber
    val liveStreamLink: String get() = liveStreamUrl

    /** Whether the input row is shown: the customer can be messaged. */
    val isEnabled: Boolean get() = allowedToMessage
    val isMessagingEnabled: Boolean get() = allowedToMessage

    @get:StringRes
    val statusTextRes: Int get() = statusLabelRes

    /** A deleted customer can no longer be reached; the screen says so and leaves. */
    val showNotAvailableDialog: Boolean get() = isDeleted
}
