/*
 * Builds a ViewModel factory when invoked. It wraps the fragment's injected factory together with
 * ids taken from its navigation arguments, and the kind picks the fragment type.
 */
package app.usecase.bindings

import androidx.fragment.app.Fragment
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.RepairOrderDetailFragment
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.RepairOrderDetailViewModelProviderFactory
import com.raldator.androidapp.presentation.videos.dialogs.duplicate_video.DuplicateVideoDialog
import com.raldator.androidapp.presentation.videos.dialogs.duplicate_video.DuplicateVideoViewModelFactory

/**
 * Provides ViewModel factory instances for fragments.
 */
class ViewModelFactoryProvider(private val fragment: Fragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Any nonzero kind takes the else branch, so the fragment must then be a
        // DuplicateVideoDialog.
        return when (kind) {
            0 -> {
                val f = fragment as RepairOrderDetailFragment
                val factory = f.viewModelFactory
                val args = f.navArgs
                // Both the repair order id and its number come from the navigation arguments.
                RepairOrderDetailViewModelProviderFactory(factory, args.repairOrderId, args.repairOrderNumber)
            }
            else -> {
                val f = fragment as DuplicateVideoDialog
                val factory = f.viewModelFactory
                val args = f.navArgs
                DuplicateVideoViewModelFactory(factory, args.videoId)
            }
        }
    }
}
