package app.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shrinks a view (and counter-scales its children) by dimension-based
 * horizontal / vertical offsets.
 */
public final class ScaleAnimator extends BaseViewAnimator<View> {

    public final float offsetX;
    public final float offsetY;

    /**
     * Offsets are absolute pixel amounts read once; each frame turns them into fractions of the
     * current size.
     */
    public ScaleAnimator(View view) {
        super(view);

        Resources res = view.getResources();
        offsetX = res.getDimension(2131165450);
        offsetY = res.getDimension(2131165451);
    }

    /* ------------------------------------------------------------------ */
    /*  Public API                                                         */
    /* ------------------------------------------------------------------ */

    /**
     * Returns an {@link AnimatorSet} that animates scale back to 1× on
     * both axes of the view and on the Y axis of its children.
     */
    public final AnimatorSet createShowAnimator() {
        View v = view;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(v, View.SCALE_X, 1f),
                ObjectAnimator.ofFloat(v, View.SCALE_Y, 1f)
        );

        // Children need their own Y animator because applyProgress counter-scaled them; without it
        // they would stay stretched after showing.
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                set.playTogether(
                        ObjectAnimator.ofFloat(vg.getChildAt(i), View.SCALE_Y, 1f)
                );
            }
        }

        set.setInterpolator(new interpolators.StandardCurveInterpolator());
        return set;
    }

    /**
     * Maps {@code progress} (0 → unscaled, 1 → shrunk by the full offsets) through
     * the interpolator to the actual scale factor.
     */
    public final void applyProgress(float progress) {
        float eased = interpolator.getInterpolation(progress);
        View v = view;
        float w = v.getWidth();
        float h = v.getHeight();

        // Before layout the size is zero; returning here avoids dividing by zero and keeps the
        // last scale.
        if (w <= 0f || h <= 0f) return;

        // Example: offsetX 20 on a 200 px wide view gives 0.1, so full progress scales X to 0.9.
        float scaleX = offsetX / w;
        float scaleY = offsetY / h;

        // Lerp from 1 → (1 – offset) based on eased progress.
        float scX = 1f - numeric.Interpolation.lerp(0f, scaleX, eased);
        float scY = 1f - numeric.Interpolation.lerp(0f, scaleY, eased);

        v.setScaleX(scX);
        // A bottom pivot keeps the bottom edge fixed while the view shrinks upward.
        v.setPivotY(h); // anchor bottom
        v.setScaleY(scY);

        // Counter-scale children so their vertical scale follows the horizontal one.
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                // Pivot at the parent's top edge, expressed in the child's own coordinates.
                child.setPivotY(-child.getTop());

                // The child's net vertical scale becomes the parent's horizontal one, e.g. 0.9 /
                // 0.8 = 1.125, times 0.8 gives 0.9.
                float childSX = scY != 0f ? scX / scY : 1f;
                child.setScaleY(childSX);
            }
        }
    }
}
