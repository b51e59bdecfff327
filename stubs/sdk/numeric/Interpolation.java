// Stand-in for the linear interpolation helper that merged Material predictive-back code (app.animation
// ScaleAnimator, SlideAnimator) knows as numeric.Interpolation: the served Material AnimationUtils.lerp.
package numeric;

import com.google.android.material.animation.AnimationUtils;

public final class Interpolation {
    private Interpolation() {
    }

    /** start + fraction * (end - start). */
    public static float lerp(float start, float end, float fraction) {
        return AnimationUtils.lerp(start, end, fraction);
    }
}
