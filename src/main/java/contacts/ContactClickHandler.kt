package contacts

import android.view.View

/** A tap on a contact row: the binder's handler gets the contact's id (the browser then looks the contact up). */
class ContactClickHandler(private val binder: ContactBinder, private val contact: ContactEntity) : View.OnClickListener {
    override fun onClick(view: View) {
        binder.dependencies(contact.id)
    }
}
