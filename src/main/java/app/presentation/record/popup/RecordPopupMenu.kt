package app.presentation.record.popup

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import app.util.DisplayUtils

/**
 * The record screen's popup menu: a header, its items and the window that shows them below the
 * anchor. The caller builds the rows and sets them as the window's content; a click on row i
 * reports menuItems[i] to itemClickListener.
 */
class RecordPopupMenu(
    context: Context,
    val anchor: View,
    val isLandscape: Boolean,
) {
    /**
     * id is the string resource of the item's label, so callers tell the items apart by it.
     */
    data class MenuItem(
        val text: String,
        val id: Int,
    )

    fun interface OnItemClickListener {
        fun onItemClick(item: MenuItem)
    }

    var header: String = ""
    val menuItems: MutableList<MenuItem> = arrayListOf()
    var itemClickListener: OnItemClickListener? = null

    /**
     * 112 dp in pixels: the width of a row in portrait and of a column in landscape.
     */
    val minimumMenuSize: Int = DisplayUtils.px(112, context)

    val popupWindow: PopupWindow = PopupWindow(context)
}
