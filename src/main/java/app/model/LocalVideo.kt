/*
 * Immutable value holding a local video's id, duration, name, path and size flag.
 */
package app.model

data class LocalVideo(
    val id : Long,
    val duration : Long,
    val name : String?,
    val path : String?,
    val exceedSize : Boolean
)
