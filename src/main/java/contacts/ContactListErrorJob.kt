/*
 * On a failed contact load, clears the loading flag and keeps the rest of the browser state; the
 * error and any partial result are ignored.
 */
package contacts

import app.model.ContactBasic
import com.raldator.androidapp.presentation.browsers.contacts.ContactBrowserViewModel

internal class ContactListErrorJob (private val vm: ContactBrowserViewModel) : suspend (Exception, List<ContactBasic>?, Boolean) -> Unit {

    override suspend operator fun invoke(error: Exception, result: List<ContactBasic>?, finished: Boolean) {
        vm.mutableState.value = vm.contactState.value.copy(
            isLoading = false)
    }
}
