package app.list

import android.view.View
import app.presentation.common.TitleSubtitleViewEntity

/** A tap on a row of TextItemBinder hands the row's item to the binder's navigator. */
class ItemClickListener(
    private val binder: TextItemBinder,
    private val item: TitleSubtitleViewEntity
) : View.OnClickListener {
    override fun onClick(v: View) {
        binder.navigator.navigate(item)
    }
}
