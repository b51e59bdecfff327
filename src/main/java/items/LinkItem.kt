package items

import app.list.Identifiable

/** One of a vehicle's links as the send-vehicle list shows it: id is the link's position in the vehicle's list. */
data class LinkItem(
    override val id: Int,
    val text: String,
) : Identifiable<Int>
