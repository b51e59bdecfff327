package items

import app.list.Identifiable

/**
 * A video picker row: the video's id, thumbnail or file URL, name, duration in seconds (as text), whether it is
 * too long or too large to use, and whether it is checked.
 */
data class ItemModel(
    override val id: String,
    val url: String?,
    val name: String?,
    val duration: String,
    val exceedSize: Boolean,
    val checked: Boolean,
) : Identifiable<String>
