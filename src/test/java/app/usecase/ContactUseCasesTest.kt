/*
 * Runs GetContactUseCase and GetContactListUseCase over a fake LocalSourceProvider and records
 * what their onSuccess callbacks receive.
 */
package app.usecase

import app.data.repository.LocalSourceProvider
import app.model.Contact
import app.model.ContactBasic
import app.model.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ContactUseCasesTest {

    /**
     * Returns the given contact for any id, and the given list wrapped in Result.Loading.
     */
    private class Contacts(private val contact: Contact, private val list: List<ContactBasic>) : LocalSourceProvider {
        override fun getLocalEntity(id: Long) = contact
        override fun getLocalSource(): Result<List<ContactBasic>> = Result.Loading(list)
    }

    @Test
    fun aNumberStoredAlsoWithSpacesIsOfferedOnce() = runBlocking {
        val contact = Contact(7, "Ann", arrayListOf("ann@example.com"), arrayListOf("555 12", "55512", "777"))
        var numbers: List<String>? = null
        GetContactUseCase(Contacts(contact, emptyList())).runInContext(7) {
            onSuccess { found, _ -> numbers = found.phoneNumberList }
        }
        // "555 12" and "55512" differ only by a space and count as one number. The first spelling
        // is kept and "777" is left as it is.
        assertEquals(listOf("555 12", "777"), numbers)
    }

    @Test
    fun contactsWithoutANameAreLeftOutOfTheList() = runBlocking {
        val contact = Contact(0, "", arrayListOf(), arrayListOf())
        var names: List<String>? = null
        // A name made only of a space counts as no name, so only "Ann" is left.
        GetContactListUseCase(Contacts(contact, listOf(ContactBasic(1, "Ann"), ContactBasic(2, " ")))).runInContext(Unit) {
            onSuccess { list, _ -> names = list.map { it.name } }
        }
        assertEquals(listOf("Ann"), names)
    }
}
