/*
 * Value pairing a template's numeric id and name with its message text.
 */
package app.model

data class MessageTemplate(
    val id: Int,
    val name: String,
    val message: String
)
