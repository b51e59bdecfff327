/*
 * Turns a contact picked in the contact browser into a ChangeCustomer action on the send-video
 * view model.
 */
package app.send_video.callbacks

import com.raldator.androidapp.presentation.browsers.contacts.ContactBrowserResult
import com.raldator.androidapp.presentation.send_video.SendVideoFragment
import com.raldator.androidapp.presentation.send_video.SendVideoAction

// ─── public result callbacks ─────────────────────────────────────────────────

internal class ContactResultHandler(
    private val fragment: SendVideoFragment,
) : Action1 {

    override operator fun invoke(
        p1: Any?,
    ): Any? {
        // A null or differently typed argument makes this cast throw. A contact supplies no
        // customer id here, so 0L is sent while the name, email and phone come from the result.
        val contactBrowserResult =p1 as ContactBrowserResult
        (fragment.viewModel).onEvent(
            SendVideoAction.ChangeCustomer(
                customerId = 0L,
                customerName = contactBrowserResult.contactName,
                customerEmail = contactBrowserResult.contactEmail,
                customerPhoneNumber = contactBrowserResult.contactPhoneNumber
            )
        )
        // Unit is returned to satisfy the Any? result of Action1.
        return Unit
    }
}
