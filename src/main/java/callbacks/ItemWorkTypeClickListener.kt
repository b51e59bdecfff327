package callbacks

import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.MpiLineViewEntity

/**
 * A tap on an MPI line's work type in the repair order detail list.
 */
fun interface ItemWorkTypeClickListener {
    operator fun invoke(mpiLineViewEntityItem: MpiLineViewEntity.Item)
}
