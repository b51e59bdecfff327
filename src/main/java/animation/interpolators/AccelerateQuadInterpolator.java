/*
 * Squares progress so motion starts slowly and speeds up; for example, 0.5 becomes 0.25.
 */
package animation.interpolators;

import motion.TimingCurve;

/**
 * A zero-derivative quadratic ease-in interpolator.
 */
public final class AccelerateQuadInterpolator implements TimingCurve {
    @Override
    public float interpolate(float input) {
        return input * input;
    }
}
