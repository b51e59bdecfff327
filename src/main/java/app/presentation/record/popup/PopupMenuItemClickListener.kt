package app.presentation.record.popup

import android.view.View

/**
 * Click on the row at position: the popup closes and the menu's listener gets the item.
 */
class PopupMenuItemClickListener(
    private val menu: RecordPopupMenu,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        menu.popupWindow.dismiss()
        menu.itemClickListener?.onItemClick(menu.menuItems[position])
    }
}
