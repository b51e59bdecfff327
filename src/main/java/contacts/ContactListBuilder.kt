/*
 * Sets up a set of list result callbacks for one of two view models, chosen by id. With id 0, the
 * owner is treated as the contact browser view model and gets the fetch, error and success jobs.
 * Any other id treats it as the messages view model and attaches franchise-change handlers. An
 * owner that does not match its id fails the cast with ClassCastException.
 */
package contacts

import androidx.lifecycle.ViewModel
import app.model.ContactBasic
import app.model.Franchise
import app.usecase.ResultCallbacks
import com.raldator.androidapp.presentation.browsers.contacts.ContactBrowserViewModel
import com.raldator.androidapp.presentation.messages.ChangeFranchiseErrorHandler
import com.raldator.androidapp.presentation.messages.ChangeFranchiseResultHandler
import com.raldator.androidapp.presentation.messages.MessagesViewModel

class ContactListBuilder(private val owner: ViewModel, private val id: Int = 0) : (ResultCallbacks<List<ContactBasic>>) -> Unit {
    override fun invoke(ref: ResultCallbacks<List<ContactBasic>>) {
        when (id) {
            0 -> {
                val vm = owner as ContactBrowserViewModel
                // onValue only raises the loading flag, while onProgress receives the list and
                // stores it.
                ref.onValue = ContactListFetchJob(vm)
                ref.onError = ContactListErrorJob(vm)
                ref.onProgress = ContactListSuccessJob(vm)
            }
            else -> {
                val vm = owner as MessagesViewModel
                // The cast is unchecked, so nothing here confirms that the callbacks really carry
                // a Franchise.
                @Suppress("UNCHECKED_CAST") val ref = ref as ResultCallbacks<Franchise>
                ref.onError = ChangeFranchiseErrorHandler(vm)::invoke
                ref.onProgress = ChangeFranchiseResultHandler(vm)::invoke
            }
        }
    }
}
