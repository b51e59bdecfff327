/*
 * Reduced franchise record with id, name, unread count and mandatory video types.
 */
package app.model

data class FranchiseMinimal(val id: Long, val name: String,
                     val unreadMessagesCount: Int,
                     val vehicleMandatoryVideoTypeList: List<String>)
