/*
 * Local image record holding id, name, file path and size as a Long.
 */
package app.model

data class LocalImage(val id: Long, val name: String, val path: String, val size: Long)
