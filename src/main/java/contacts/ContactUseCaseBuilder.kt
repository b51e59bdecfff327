/*
 * Configures selected-customer result callbacks for one of two view models, chosen by id. With id
 * 0, only onProgress is set, and it forwards each contact and its selected flag to the browser
 * view model. Other ids reinterpret the callbacks as CustomerDetails callbacks and attach the
 * messages view model's loading, error and success handlers. A view model that does not match the
 * id fails the cast.
 */
package contacts

import androidx.lifecycle.ViewModel
import app.usecase.ResultCallbacks
import com.raldator.androidapp.presentation.browsers.contacts.ContactBrowserViewModel
import com.raldator.androidapp.presentation.browsers.contacts.ContactSelectedCollector
import com.raldator.androidapp.presentation.messages.CustomerDetailsErrorHandler
import com.raldator.androidapp.presentation.messages.CustomerDetailsLoadingStart
import com.raldator.androidapp.presentation.messages.CustomerDetailsSuccessHandler
import com.raldator.androidapp.presentation.messages.MessagesViewModel
import usecase.CustomerDetails

class ContactUseCaseBuilder(private val vm: ViewModel, private val id: Int = 0) : (ResultCallbacks<SelectedCustomer>) -> Unit {
    override fun invoke(cb: ResultCallbacks<SelectedCustomer>) {
        when (id) {
            0 -> {
                val vm = vm as ContactBrowserViewModel
                // A new ContactSelectedCollector is created on every progress event instead of
                // once here.
                cb.onProgress = { contact, isSelected -> ContactSelectedCollector(vm)(contact, isSelected) }
            }
            else -> {
                val vm = vm as MessagesViewModel
                @Suppress("UNCHECKED_CAST") val cb = cb as ResultCallbacks<CustomerDetails>
                cb.onValue = CustomerDetailsLoadingStart(vm)::invoke
                cb.onError = CustomerDetailsErrorHandler(vm)::invoke
                cb.onProgress = CustomerDetailsSuccessHandler(vm)::invoke
            }
        }
    }
}
