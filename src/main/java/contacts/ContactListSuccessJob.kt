package contacts

import com.raldator.androidapp.presentation.browsers.contacts.ContactBrowserViewModel

internal class ContactListSuccessJob (private val vm: ContactBrowserViewModel) : suspend (List<ContactEntity>?, Boolean) -> Unit {

    override suspend operator fun invoke(result: List<ContactEntity>?,  finished  : Boolean) {
        vm.mutableState.value = vm.contactState.value.copy(
            isLoading =false)

        // Assigned before browse so the empty query filters the new list. result may be null.
        vm.allContacts = result
        vm.browse("")
    }
}
