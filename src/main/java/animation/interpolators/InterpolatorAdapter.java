package animation.interpolators;

import android.view.animation.BaseInterpolator;

import motion.TimingCurve;

/**
 * An interpolator implementation backed by Android's interpolators.
 */
public final class InterpolatorAdapter implements TimingCurve {

    public final BaseInterpolator interpolator;

    /**
     * Creates an interpolator implementation backed by an Android interpolator.
     *
     * @param interpolator The backing interpolator.
     */
    public InterpolatorAdapter(BaseInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public float interpolate(float input) {
        // Input and output ranges are whatever the Android interpolator accepts and returns;
        // nothing is clamped here.
        return interpolator.getInterpolation(input);
    }
}
