package talneno

import android.view.View

/**
 * A repair order row's click: hands the row's id and RO number to the binder's click handler.
 */
class RepairOrderItemClickListener(
    val binder: RepairOrderViewBinder,
    val item: RepairOrderViewEntity,
) : View.OnClickListener {
    override fun onClick(view: View) {
        binder.listener(item.id, item.name)
    }
}
