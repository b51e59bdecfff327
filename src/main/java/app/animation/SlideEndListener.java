/*
 * After a slide ends, clears horizontal translation and reruns the owner's slide at progress 0
 * with the gravity and direction captured here.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Resets translation-X and restores scale/pivot state after a horizontal
 * slide animation completes.
 */
public final class SlideEndListener extends AnimatorListenerAdapter {

    public final SlideAnimator owner;
    public final int gravity;
    public final boolean reverse;

    /**
     * Parameters come as reverse then gravity, the opposite of the field order.
     */
    public SlideEndListener(SlideAnimator owner, boolean reverse, int gravity) {
        this.owner = owner;
        this.reverse = reverse;
        this.gravity = gravity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SlideAnimator self = owner;
        self.view.setTranslationX(0f);
        self.applySlide(0f, gravity, reverse);
    }
}
