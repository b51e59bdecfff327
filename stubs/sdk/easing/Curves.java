// Stand-in for the cubic-bezier interpolator factory that merged Material predictive-back code
// (app.animation.BaseViewAnimator) knows as easing.Curves: the served androidx.core PathInterpolatorCompat makes it.
package easing;

import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

public final class Curves {
    private Curves() {
    }

    /** A cubic Bezier easing curve from (0, 0) to (1, 1) with control points (x1, y1) and (x2, y2). */
    public static Interpolator cubicBezier(float x1, float y1, float x2, float y2) {
        return PathInterpolatorCompat.create(x1, y1, x2, y2);
    }
}
