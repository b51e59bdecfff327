/*
 * Forwards each animation frame's value to PlayerControls.applyProgress; the driving animator must
 * produce Float values or the cast throws.
 */
package app.player.controls;

import android.animation.ValueAnimator;

public final class ControlsAlphaListener implements ValueAnimator.AnimatorUpdateListener {

    private final PlayerControls controls;

    public ControlsAlphaListener(PlayerControls controls) {
        this.controls = controls;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        controls.applyProgress((float) animation.getAnimatedValue());
    }

}
