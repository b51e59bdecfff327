package listeners

import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.MpiLineViewEntity

/**
 * A tap on an MPI line's details button in the repair order detail list.
 */
fun interface ItemDetailsClickListener {
    operator fun invoke(mpiLineViewEntityItem: MpiLineViewEntity.Item)
}
