package contacts

import app.model.ContactBasic
import com.raldator.androidapp.presentation.browsers.contacts.ContactBrowserViewModel

internal class ContactListSuccessJob (private val vm: ContactBrowserViewModel) : suspend (List<ContactBasic>, Boolean) -> Unit {

    override suspend operator fun invoke(result: List<ContactBasic>,  finished  : Boolean) {
        vm.mutableState.value = vm.contactState.value.copy(
            isLoading =false)

        // Assigned before browse so the empty query filters the new list.
        vm.allContacts = result
        vm.browse("")
    }
}
