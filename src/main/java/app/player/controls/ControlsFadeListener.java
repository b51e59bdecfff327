/*
 * Fades the controls by applying each frame's animated float as the alpha of the background,
 * center and bottom views, so all three change together in step with one animator.
 */
package app.player.controls;

import android.animation.ValueAnimator;
import android.view.View;

public final class ControlsFadeListener implements ValueAnimator.AnimatorUpdateListener {

    private final PlayerControls controls;

    public ControlsFadeListener(PlayerControls controls) {
        this.controls = controls;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float alpha = (float) animation.getAnimatedValue();
        View backgroundView = controls.backgroundView;
        // Each view is checked on its own because any of them may be null; a missing view is
        // skipped without affecting the others.
        if (backgroundView != null) {
            backgroundView.setAlpha(alpha);
        }
        View centerView = controls.centerView;
        if (centerView != null) {
            centerView.setAlpha(alpha);
        }
        View bottomView = controls.bottomView;
        if (bottomView != null) {
            bottomView.setAlpha(alpha);
        }
    }

}
