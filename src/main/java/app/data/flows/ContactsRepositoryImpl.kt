package app.data.flows

import android.content.Context
import android.provider.ContactsContract
import app.data.repository.LocalSourceProvider
import app.model.Contact
import app.model.ContactBasic
import app.model.Result
import java.util.concurrent.CancellationException

/** Reads device contacts and converts them into entries used in the app. */
class ContactsRepositoryImpl(context: Context) : LocalSourceProvider {
    /** The content resolver lets the app read platform-owned data through content URIs. */
    val resolver = context.contentResolver

    /** Reads one contact; a blank name falls back to its first email, then its first phone number. */
    override fun getLocalEntity(contactId: Long): Contact {
        // The contact id is matched against Contacts._ID, passed as a string selection
        // argument.
        val cursor = resolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            arrayOf(ContactsContract.Contacts.DISPLAY_NAME),
            "${ContactsContract.Contacts._ID} = ?",
            arrayOf(contactId.toString()), null
        )
        // If no row matches, the name stays empty.
        var name = ""
        while (cursor!!.moveToNext()) {
            name = cursor.getString(0) ?: ""
            // The fallback order is display name, then first email, then first phone number, and
            // the name may still end up empty.
            if (name.isBlank()) name = getEmails(contactId).firstOrNull() ?: ""
            if (name.isBlank()) name = getPhones(contactId).firstOrNull() ?: ""
        }
        cursor.close()
        // Emails and phones are queried again here for the result, apart from the fallback lookups
        // above.
        return Contact(contactId, name, getEmails(contactId), getPhones(contactId))
    }

    /** Lists all device contacts sorted by display name, with the same name fallbacks. */
    override fun getLocalSource(): Result<List<ContactBasic>> {
        val contacts = arrayListOf<ContactBasic>()
        val cursor = resolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            arrayOf(
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME
            ),
            null,
            null,
            "${ContactsContract.Contacts.DISPLAY_NAME} ASC"
        )
        return try {
            // A null cursor or zero rows gives Loading with an empty list.
            if ((cursor?.count ?: 0) > 0) {
                while (cursor != null && cursor.moveToNext()) {
                    val contactId = cursor.getLong(0)
                    var name = cursor.getString(1) ?: ""
                    if (name.isBlank()) name = getEmails(contactId).firstOrNull() ?: ""
                    if (name.isBlank()) name = getPhones(contactId).firstOrNull() ?: ""
                    contacts.add(ContactBasic(contactId, name))
                }
            }
            // toList copies the collected contacts into a read-only list.
            Result.Loading(contacts.toList(), false)
        } catch (e: Exception) {
            // CancellationException is rethrown so that coroutine cancellation propagates instead
            // of becoming an Error result.
            if (e is CancellationException) throw e
            Result.Error(e, null)
        } finally {
            cursor?.close()
        }
    }

    /** Collects the non-blank email addresses of the contact. */
    fun getEmails(contactId: Long): ArrayList<String> {
        val emails = arrayListOf<String>()
        val cursor = resolver.query(
            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Email.DATA),
            "${ContactsContract.CommonDataKinds.Email.CONTACT_ID} = ?",
            arrayOf(contactId.toString()), null
        )
        while (cursor!!.moveToNext()) {
            val value = cursor.getString(0) ?: ""
            // Null and blank addresses are skipped, so an empty list means no usable email.
            if (!value.isBlank()) emails.add(value)
        }
        cursor.close()
        return emails
    }

    /** Collects the non-blank phone numbers of the contact. */
    fun getPhones(contactId: Long): ArrayList<String> {
        val phones = arrayListOf<String>()
        val cursor = resolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
            "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?",
            arrayOf(contactId.toString()), null
        )
        while (cursor!!.moveToNext()) {
            val number = cursor.getString(0) ?: ""
            // Null and blank numbers are skipped, so an empty list means no usable phone.
            if (!number.isBlank()) phones.add(number)
        }
        cursor.close()
        return phones
    }
}
