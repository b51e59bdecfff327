// Stand-in for Material's MotionUtils under the name that merged Material predictive-back code (app.animation
// BaseViewAnimator) uses: it resolves the theme's motion easing and duration attributes through the served
// com.google.android.material.motion.MotionUtils. Called members only.
package app.animation;

import android.animation.TimeInterpolator;
import android.content.Context;

import com.google.android.material.motion.MotionUtils;

public final class MotionTheme {
    private MotionTheme() {
    }

    /** The theme's interpolator for the attribute, or the fallback when the theme leaves it unset. */
    public static TimeInterpolator resolveInterpolator(Context context, int attrResId, TimeInterpolator fallback) {
        return MotionUtils.resolveThemeInterpolator(context, attrResId, fallback);
    }

    /** The theme's duration (ms) for the attribute, or the fallback when the theme leaves it unset. */
    public static int resolveInteger(Context context, int attrResId, int fallback) {
        return MotionUtils.resolveThemeDuration(context, attrResId, fallback);
    }
}
