package listitem

import app.list.Identifiable

/** A customer picker row: the customer's id, name, email and phone number. */
data class CustomerItem(
    override val id: Long,
    val name: String,
    val email: String,
    val phone: String,
) : Identifiable<Long>
