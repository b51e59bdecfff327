/*
 * List item for one franchise; as a data class, it compares equal only when id, name and unread
 * count all match.
 */
package app.franchise

import app.list.Identifiable

data class FranchiseViewEntity(
    override val id: Long,
    val name: String,
    val unreadMessagesCount: Int,
) : Identifiable<Long>
