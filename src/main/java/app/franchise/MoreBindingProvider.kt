/*
 * Supplies a FragmentMoreBinding by finding R.id.root_more in the fragment's activity on each
 * call. requireActivity throws if the fragment is detached.
 */
package app.franchise

import android.view.View
import app.viewbinding.FragmentMoreBinding
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.more.MoreFragment

internal class MoreBindingProvider(
    private val fragment: MoreFragment,
) : () -> FragmentMoreBinding {

    override fun invoke(): FragmentMoreBinding {
        return FragmentMoreBinding.bind(
            fragment.requireActivity().findViewById<View>(R.id.root_more)!!,
        )
    }
}
