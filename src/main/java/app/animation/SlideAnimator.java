/*
 * Scales a view along both axes from eased progress, pivoting on the edge chosen by gravity, and
 * rescales each child so it follows the parent's change of shape. Three dimension offsets read at
 * construction set the full change per axis.
 */
package app.animation;

import viewsupport.ViewAnimatorHandle;
import viewsupport.ViewSupport;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

/**
 * Scales a view horizontally and vertically based on gravity and
 * progress.
 */
public final class SlideAnimator extends BaseViewAnimator<View> {

    public final float startOffsetX;
    public final float endOffsetX;
    public final float offsetY;

    public SlideAnimator(View view) {
        super(view);

        Resources res = view.getResources();
        startOffsetX = res.getDimension(2131165455);
        endOffsetX = res.getDimension(2131165454);
        offsetY = res.getDimension(2131165456);
    }

    /* ------------------------------------------------------------------ */
    /*  Public API                                                         */
    /* ------------------------------------------------------------------ */

    public final void applySlide(float progress, int gravity, boolean reverse) {
        float eased = interpolator.getInterpolation(progress);
        View v = view;

        // Resolve effective gravity with RTL awareness.
        WeakHashMap<View, ViewAnimatorHandle> animatorMap = ViewSupport.propertyAnimators;
        // START and END become LEFT or RIGHT for the view's layout direction, so one gravity picks
        // opposite edges in RTL.
        int layoutDir = Gravity.getAbsoluteGravity(gravity, v.getLayoutDirection());

        // True when both low bits are set, as for LEFT; RIGHT and CENTER_HORIZONTAL mask to 1 and
        // count as not leftish.
        boolean leftish = (layoutDir & 3)
                == Gravity.LEFT;

        // Flip holds when reverse and leftish agree; it then uses the end offset and widens,
        // otherwise the start offset narrows.
        boolean flip = (reverse == leftish);

        int w = v.getWidth();
        int h = v.getHeight();

        // Before layout a size is 0 and the divisions below would divide by zero, so the view is
        // left untouched.
        if (w <= 0f || h <= 0f) return;

        // Offsets become fractions of the size, e.g. 20px on a 400px-wide view gives 0.05, so
        // scale X heads toward 0.95 when narrowing.
        float xStart = startOffsetX / w;
        float xEnd = endOffsetX / w;
        float yOffY = offsetY / h;

        v.setPivotX(leftish ? 0f : w);

        float stretch = numeric.Interpolation.lerp(0f, flip ? xEnd : -xStart, eased);
        float scX = 1f + stretch;
        v.setScaleX(scX);

        float scY = 1f - numeric.Interpolation.lerp(0f, yOffY, eased);
        v.setScaleY(scY);

        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);

                float pivotX = leftish ? (w - child.getRight()) + child.getWidth()
                        : -child.getLeft();
                child.setPivotX(pivotX);
                child.setPivotY(-child.getTop());

                float childSX = flip ? 1f - stretch : 1f;
                float childSY = scY != 0f ? scX / scY * childSX : 1f;

                child.setScaleX(childSX);
                child.setScaleY(childSY);
            }
        }
    }
}
