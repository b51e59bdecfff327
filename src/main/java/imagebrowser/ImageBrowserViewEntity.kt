package imagebrowser

import app.list.Identifiable

/** A device image in the image picker: its thumbnail and file path, title, and whether it is selected. */
data class ImageBrowserViewEntity(
    override val id: Long,
    val thumbPath: String,
    val path: String,
    val title: String,
    val isSelected: Boolean,
) : Identifiable<Long> {
    /** The selection under the name the picker screen reads. */
    val selected: Boolean
        get() = isSelected
}
