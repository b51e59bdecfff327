/*
 * Reacts to the last frame of a ValueAnimator by disabling the fragment's callback and navigating
 * onward after a send.
 */
package app.send_video.callbacks

import android.animation.ValueAnimator
import com.raldator.androidapp.presentation.send_video.SendVideoFragment

internal class AnimationEndListener(
    private val fragment: SendVideoFragment,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(
        animation: ValueAnimator,
    ) {
        // Runs only on the update whose fraction is exactly 1f, the final frame; every earlier
        // frame does nothing.
        if (animation.animatedFraction == 1f) {
            fragment.callback.isEnabled = false
            try {
                fragment.navigateAfterSend()
            } catch (e: IllegalArgumentException) {
                // Navigation failed, so the send button is enabled again to allow another attempt.
                this.fragment.binding.btnSend.isEnabled = true
            }
        }
    }
}
