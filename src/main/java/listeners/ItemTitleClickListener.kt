package listeners

import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.MpiLineViewEntity

/**
 * A tap on an MPI line's title in the repair order detail list.
 */
fun interface ItemTitleClickListener {
    operator fun invoke(mpiLineViewEntityItem: MpiLineViewEntity.Item)
}
