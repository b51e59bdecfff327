/*
 * Forwards a customer chosen in the customer browser to the send-video view model as a
 * ChangeCustomer action, copying the id, name, email and phone unchanged.
 */
package app.send_video.callbacks

import com.raldator.androidapp.presentation.browsers.customer.CustomerBrowserResult
import com.raldator.androidapp.presentation.send_video.SendVideoFragment
import com.raldator.androidapp.presentation.send_video.SendVideoAction

internal class CustomerResultHandler(
    private val fragment: SendVideoFragment,
) : Action1 {

    override operator fun invoke(
        p1: Any?,
    ): Any? {
        // A null or differently typed argument makes this cast throw.
        val customerBrowserResult =p1 as CustomerBrowserResult
        (fragment.viewModel).onEvent(
            SendVideoAction.ChangeCustomer(
                customerId = customerBrowserResult.customerId,
                customerName = customerBrowserResult.customerName,
                customerEmail = customerBrowserResult.customerEmail,
                customerPhoneNumber = customerBrowserResult.customerPhoneNumber
            )
        )
        // Unit is returned as the Action1 result.
        return Unit
    }
}
