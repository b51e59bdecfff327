/*
 * Marks the contact browser as loading by copying its state with isLoading set to true; the
 * received list is not used.
 */
package contacts

import app.model.ContactBasic
import com.raldator.androidapp.presentation.browsers.contacts.ContactBrowserViewModel

internal class ContactListFetchJob (private val vm: ContactBrowserViewModel) : suspend (List<ContactBasic>?) -> Unit {

    override suspend operator fun invoke(result: List<ContactBasic>?) {
        vm.mutableState.value = vm.contactState.value.copy(
            isLoading = true)
    }
}
