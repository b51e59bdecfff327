package com.raldator.androidapp.presentation.record

import app.presentation.record.popup.RecordPopupMenu
import com.raldator.androidapp.R

/**
 * Holds a strong reference, so it must not outlive the fragment.
 */
class RecordFragmentHolder(val fragment: RecordFragment) : RecordPopupMenu.OnItemClickListener {
    /**
     * The delete item removes the last clip, as the delete button does; the guide item shows the
     * hint on how to record.
     */
    override fun onItemClick(item: RecordPopupMenu.MenuItem) {
        when (item.id) {
            R.string.dialog_text_menu_delete -> fragment.viewModel.onUiEvent(RecordUiEvent.DeleteLastClip)
            R.string.dialog_text_menu_guide -> fragment.toastUtil.showRes(R.string.msg_press_and_hold_warning)
        }
    }
}
