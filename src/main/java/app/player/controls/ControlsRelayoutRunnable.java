/*
 * Fits the control buttons into the root view's inner width by moving children between a left
 * group and an overflow right group, and shows the more button only while something overflows.
 * Each run first pulls every overflowed child back to the left, then measures the fixed view plus
 * the left children. If they are too wide, it moves children from the front of the left group into
 * the right group until the rest fit. If they fit and the panel is visible, it starts the hide
 * animation. Nothing happens unless both groups exist.
 */
package app.player.controls;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ControlsRelayoutRunnable implements Runnable {

    private final PlayerControls controls;

    public ControlsRelayoutRunnable(PlayerControls controls) {
        this.controls = controls;
    }

    @Override
    public final void run() {
        ViewGroup leftLayout = controls.leftGroup;
        if (leftLayout != null) {
            ViewGroup rightLayout = controls.rightGroup;
            if (rightLayout != null) {
                View root = controls.rootView;
                // The usable width excludes the root's horizontal padding: a width of 1080 with 24
                // padding on each side gives 1032.
                int available = root.getWidth() - root.getPaddingLeft() - root.getPaddingRight();
                // Move every overflowed child back to the left group, keeping the last child in place.
                while (rightLayout.getChildCount() > 1) {
                    View child = rightLayout.getChildAt(rightLayout.getChildCount() - 2);
                    rightLayout.removeViewAt(rightLayout.getChildCount() - 2);
                    leftLayout.addView(child, 0);
                }
                View moreButton = controls.moreButton;
                if (moreButton != null) {
                    moreButton.setVisibility(View.GONE);
                }
                int width = PlayerControls.measureWidth(controls.fixedView);
                int childCount = leftLayout.getChildCount();
                int last = childCount - 1;
                // The left group's last child is left out of this sum and of the removal loop
                // below, so it always stays in the left group.
                for (int i = 0; i < last; i++) {
                    width += PlayerControls.measureWidth(leftLayout.getChildAt(i));
                }
                if (width > available) {
                    if (moreButton != null) {
                        moreButton.setVisibility(View.VISIBLE);
                        width += PlayerControls.measureWidth(moreButton);
                    }
                    List<View> removableViews = new ArrayList<>();
                    // Children are taken from the front until the running width drops to the
                    // available width: 1200 against 1032 with children of 100 and 120 gives 1100,
                    // then 980, so two are moved.
                    for (int i = 0; i < last; i++) {
                        View child = leftLayout.getChildAt(i);
                        width -= PlayerControls.measureWidth(child);
                        removableViews.add(child);
                        if (width <= available) {
                            break;
                        }
                    }
                    if (!removableViews.isEmpty()) {
                        leftLayout.removeViews(0, removableViews.size());
                        for (int i = 0; i < removableViews.size(); i++) {
                            // Inserting before the right group's last child keeps that child last
                            // and keeps the moved views in their original order.
                            rightLayout.addView(removableViews.get(i), rightLayout.getChildCount() - 1);
                        }
                    }
                } else if (controls.panelView != null && controls.panelView.getVisibility() == View.VISIBLE) {
                    // When everything fits and the panel is visible, any show is cancelled and the
                    // hide animation starts, unless it is already running.
                    ValueAnimator animator = controls.hideAnimator;
                    if (!animator.isStarted()) {
                        controls.showAnimator.cancel();
                        animator.start();
                    }
                }
            }
        }
    }

}
