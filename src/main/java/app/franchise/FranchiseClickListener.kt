package app.franchise

import android.view.View

/** A tap on a franchise row: hands the row's franchise to the binder's onClick. */
internal class FranchiseClickListener(
    private val binder: FranchiseItemBinder,
    private val item: FranchiseViewEntity,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        binder.onClick(item)
    }
}
