package app.usecase.bindings

import android.animation.ValueAnimator
import androidx.navigation.fragment.NavHostFragment
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.RepairOrderDetailFragment

/**
 * Once the animation has finished, disables the back-press callback and
 * hands over to the fragment's NavController.
 */
class TransitionProgressListener(private val fragment: RepairOrderDetailFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Only the update whose fraction is exactly 1.0 acts, and earlier frames do nothing. The
        // back-press callback is switched off before the NavController call.
        if (animation.animatedFraction == 1.0f) {
            fragment.callback.isEnabled = false
            NavHostFragment.findNavController(fragment).navigateUp()
        }
    }
}
