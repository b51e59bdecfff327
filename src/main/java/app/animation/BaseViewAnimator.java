package app.animation;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;

/**
 * Abstract animator base that holds a view reference and provides the interpolator
 * and durations resolved from the view's theme.
 */
public abstract class BaseViewAnimator<V extends View> {

    public final V view;
    public final TimeInterpolator interpolator;
    public final int longDuration;
    public final int mediumDuration;
    public final int shortDuration;

    public androidx.activity.b_2 pendingCallback;


    /**
     * Theme values are read once here, so later theme changes are not seen; the view must already
     * have a context.
     */
    public BaseViewAnimator(V view) {
        this.view = view;
        Context context = view.getContext();

        // Resolve motion theme attributes, falling back to the given defaults.
        this.interpolator =
                MotionTheme.resolveInterpolator(context,
                        2130969493,
                        easing.Curves.cubicBezier(0f, 0f, 0f, 1f));

        // The fallbacks 300, 150 and 100 apply only when the theme leaves these attributes unset.
        this.longDuration =
                MotionTheme.resolveInteger(context,
                        2130969476, 300);

        this.mediumDuration =
                MotionTheme.resolveInteger(context,
                        2130969481, 150);

        this.shortDuration =
                MotionTheme.resolveInteger(context,
                        2130969480, 100);
    }
}
