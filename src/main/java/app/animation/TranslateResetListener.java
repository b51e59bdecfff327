package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Resets translation-Y to 0 after a translate animation completes
 * and delegates progress reset to {@link ScaleAnimator#applyProgress}.
 */
public final class TranslateResetListener extends AnimatorListenerAdapter {

    public final ScaleAnimator owner;

    public TranslateResetListener(ScaleAnimator owner) {
        this.owner = owner;
    }

    /**
     * Android calls this after a cancel as well, so an interrupted animation also leaves the view
     * unshifted and at rest.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        ScaleAnimator self = owner;
        self.view.setTranslationY(0f);
        self.applyProgress(0f);
    }
}
