/*
 * Immutable summary of a video: its identifiers, category, status text, thumbnail, URL and
 * duration.
 */
package app.model

data class VideoInfo(
    val id: String,
    val name: String,
    val category: String,
    val status: String,
    val thumb: String,
    val url: String,
    val duration: Long
)
