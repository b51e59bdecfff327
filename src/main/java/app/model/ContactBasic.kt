/*
 * Id-and-name contact record; equality and hashCode compare both fields.
 */
package app.model

data class ContactBasic(val id: Long, val name: String)
