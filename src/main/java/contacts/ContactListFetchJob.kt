package contacts

import com.raldator.androidapp.presentation.browsers.contacts.ContactBrowserViewModel

internal class ContactListFetchJob (private val vm: ContactBrowserViewModel) : suspend (List<ContactEntity>) -> Unit {

    /**
     * Only switches isLoading on. The list itself is stored by ContactListSuccessJob.
     */
    override suspend operator fun invoke(result: List<ContactEntity>) {
        vm.mutableState.value = vm.contactState.value.copy(
            isLoading = true)
    }
}
