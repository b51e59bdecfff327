/*
 * Carries the contact details dialog's arguments in a Bundle under the keys name, emailList and
 * phoneNumberList. toBundle writes them, and fromBundle reads them back or throws when any of the
 * three is missing.
 */
package contactdetails

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Safe-Args arguments of the contact details dialog (R.id.contact_details_dest): the contact's name and all of its
 * emails and phone numbers, as the contact browser puts them.
 */
data class ContactDetailsArgs(
    val name: String,
    val emailList: Array<String>,
    val phoneNumberList: Array<String>,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("name", name)
        putStringArray("emailList", emailList)
        putStringArray("phoneNumberList", phoneNumberList)
    }

    /**
     * A data class would compare the arrays by reference, so equality is taken over their
     * contents: two args with the same name and the same strings in the same order are equal.
     */
    override fun equals(other: Any?): Boolean = other is ContactDetailsArgs && name == other.name &&
        emailList.contentEquals(other.emailList) && phoneNumberList.contentEquals(other.phoneNumberList)

    /**
     * Uses the same 31-multiplier combination as a data class, over name, then the emails'
     * contents, then the phones' contents.
     */
    override fun hashCode(): Int =
        31 * (31 * name.hashCode() + emailList.contentHashCode()) + phoneNumberList.contentHashCode()

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactDetailsArgs {
            bundle.classLoader = ContactDetailsArgs::class.java.classLoader
            // An empty array is accepted; only a missing or null value throws.
            return ContactDetailsArgs(
                name = bundle.getString("name")
                    ?: throw IllegalArgumentException("Required argument \"name\" is missing or null"),
                emailList = bundle.getStringArray("emailList")
                    ?: throw IllegalArgumentException("Required argument \"emailList\" is missing or null"),
                phoneNumberList = bundle.getStringArray("phoneNumberList")
                    ?: throw IllegalArgumentException("Required argument \"phoneNumberList\" is missing or null"),
            )
        }
    }
}
