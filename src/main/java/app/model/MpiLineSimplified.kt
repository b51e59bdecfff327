/*
 * Value holding a line's id and name with its category and category name.
 */
package app.model

data class MpiLineSimplified(
    val id: Long,
    val category: String,
    val name: String,
    val categoryName: String
)
