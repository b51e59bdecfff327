package listeners

import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.MpiLineViewEntity

/**
 * A tap on an MPI line whose video upload failed, in the repair order detail list.
 */
fun interface ErrorClickListener {
    operator fun invoke(mpiLineViewEntityItem: MpiLineViewEntity.Item)
}
