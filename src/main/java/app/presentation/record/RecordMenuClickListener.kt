/*
 * Opens the recording screen's popup menu when its anchor view is clicked, building the menu's
 * views in code. It reads the orientation preference from the view model and fills a
 * RecordPopupMenu with a header and two entries. In landscape these become TextViewVertical views
 * placed side by side; otherwise they are TextViews stacked in a column. Each entry view gets a
 * click listener holding the menu and the entry's index, and item clicks go to a
 * RecordFragmentHolder wrapping the fragment. The finished layout becomes the content of the
 * menu's popup window, shown as a drop-down from the anchor.
 */
package app.presentation.record

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.preferences.RecordingOrientation
import com.raldator.androidapp.presentation.record.RecordFragment
import com.raldator.androidapp.presentation.record.RecordFragmentHolder
import com.raldator.androidapp.presentation.widgets.TextViewVertical
import app.presentation.record.popup.PopupMenuItemClickListener
import app.presentation.record.popup.RecordPopupMenu
import com.raldator.androidapp.presentation.record.orientation
import app.util.DisplayUtils

class RecordMenuClickListener(
    private val recordFragment: RecordFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = recordFragment
            .requireContext()
        // Only LANDSCAPE selects the horizontal layout; every other orientation uses the vertical
        // column.
        val isLandscape = (recordFragment.viewModel.viewState.value)
            .recordingPreferences
            .orientation == RecordingOrientation.LANDSCAPE

        val menu = RecordPopupMenu(context, v, isLandscape)
        menu.header = recordFragment.getString(R.string.record_popup_menu_header)
        // Each entry keeps its display text together with the string resource id that produced it.
        menu.menuItems.add(
            RecordPopupMenu.MenuItem(
                recordFragment.getString(R.string.dialog_text_menu_guide),
                R.string.dialog_text_menu_guide
            )
        )
        // The delete text is the delete format string filled with the words_tempo string.
        menu.menuItems.add(
            RecordPopupMenu.MenuItem(
                recordFragment
                    .getString(
                        R.string.dialog_text_menu_delete,
                        recordFragment.getString(R.string.words_tempo)
                    ),
                R.string.dialog_text_menu_delete
            )
        )
        menu.itemClickListener = RecordFragmentHolder(recordFragment)
        val layout: LinearLayout = LinearLayout(context)
        val items: ArrayList<TextView> = arrayListOf()
        val minSize = menu.minimumMenuSize
        var headerView: TextView
        var menuItemViews: List<TextView>
        val layoutParams: LinearLayout.LayoutParams
        if (isLandscape) {
            layoutParams = LinearLayout.LayoutParams(
                minSize, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layout.orientation = LinearLayout.HORIZONTAL
            layout.minimumHeight = minSize
            headerView = TextViewVertical(context, null)
            // in landscape the items are laid out in reverse order, header last
            menu.menuItems.reverse()
            menuItemViews = menu.menuItems.map {
                val view = TextViewVertical(context, null)
                view.layoutParams = layoutParams
                view.text = it.text
                layout.addView(view)
                view
            }
            // Adding the header after the entries puts it at the end of the horizontal row.
            layout.addView(headerView)
        } else {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layout.orientation = LinearLayout.VERTICAL
            layout.minimumWidth = minSize
            headerView = TextView(context, null)
            // In the column the header is added first, so it sits above the entries.
            layout.addView(headerView)

            menuItemViews = menu.menuItems.map {
                val view = TextView(context)
                view.text = it.text
                view
            }
            menuItemViews.forEach(layout::addView)
        }
        // The header and entries are gathered into one list so they share the padding, text size,
        // colour and layout params below.
        items.add(headerView)
        items.addAll(menuItemViews)

        val horizontalPadding = DisplayUtils.px(16, context)
        val verticalPadding = DisplayUtils.px(14, context)
        items.forEach { textView ->
            textView.layoutParams = layoutParams
            textView.setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
            // getDimension already returns pixels, which is why the size unit is COMPLEX_UNIT_PX.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.dp16))
            textView.setTextColor(Color.BLACK)
        }

        // Only entries, not the header, get the ripple and a listener. The index follows the list
        // after any reversal, so index 0 is the guide entry in portrait but the delete entry in
        // landscape.
        menuItemViews.forEachIndexed { i, textItem ->
            textItem.foreground = ContextCompat.getDrawable(context, R.drawable.menu_item_selection_ripple)
            textItem.setOnClickListener(
                PopupMenuItemClickListener(
                    menu,
                    i
                )
            )
        }

        headerView.text = menu.header
        // Bold is applied on top of the header's current typeface.
        headerView.setTypeface(headerView.typeface, Typeface.BOLD)

        val popupWindow = menu.popupWindow
        // Making the window focusable lets it take key input while it is shown.
        popupWindow.isFocusable = true
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.contentView = layout
        popupWindow.showAsDropDown(menu.anchor)
    }
}
