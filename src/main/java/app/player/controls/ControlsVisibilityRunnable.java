/*
 * Applies the controls' visible flag to the bottom view, the time bar and the hideable views. When
 * the controls are shown, the bottom view is visible, the time bar's bottom margin is zero and its
 * animator is stopped. When they are hidden, the margin becomes a dimension resource, and
 * transitionType decides what is done to the time bar. Fields are read only when run() executes,
 * so the result follows whatever state was set before that.
 */
package app.player.controls;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ui.b_2;

public final class ControlsVisibilityRunnable implements Runnable {

    private final PlayerControls controls;

    public ControlsVisibilityRunnable(PlayerControls controls) {
        this.controls = controls;
    }

    @Override
    public final void run() {
        if (controls.bottomView != null) {
            controls.bottomView.setVisibility(controls.visible ? View.VISIBLE : View.INVISIBLE);
        }
        if (controls.timeBar != null) {
            // The hidden-state margin is read as a pixel size from a dimension resource.
            int distance = controls.rootView.getResources().getDimensionPixelSize(2131165366);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) controls.timeBar.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.bottomMargin = controls.visible ? 0 : distance;
                controls.timeBar.setLayoutParams(layoutParams);
            }
            if (controls.timeBar instanceof b_2) {
                b_2 timeBar = (b_2) controls.timeBar;
                Rect bounds = timeBar.x;
                if (controls.visible) {
                    ValueAnimator animator = timeBar.e0;
                    if (animator.isStarted()) {
                        animator.cancel();
                    }
                    timeBar.g0 = true;
                    timeBar.f0 = 0.0F;
                    timeBar.invalidate(bounds);
                } else {
                    // Type 1 and any type other than 3 both stop the animator and set g0 false,
                    // but set f0 to 0 and 1 respectively; type 3 leaves the time bar as it is.
                    int transitionType = controls.transitionType;
                    if (transitionType == 1) {
                        ValueAnimator animator = timeBar.e0;
                        if (animator.isStarted()) {
                            animator.cancel();
                        }
                        timeBar.g0 = false;
                        timeBar.f0 = 0.0F;
                        timeBar.invalidate(bounds);
                    } else if (transitionType != 3) {
                        ValueAnimator animator = timeBar.e0;
                        if (animator.isStarted()) {
                            animator.cancel();
                        }
                        timeBar.g0 = false;
                        timeBar.f0 = 1.0F;
                        timeBar.invalidate(bounds);
                    }
                }
            }
        }
        for (View hideableView : controls.hideableViews) {
            // A hideable view is made invisible only when the controls are visible and
            // shouldHideWhenVisible holds for it; in every other case it is made visible.
            hideableView.setVisibility(controls.visible && PlayerControls.shouldHideWhenVisible(hideableView) ? View.INVISIBLE : View.VISIBLE);
        }
    }

}
