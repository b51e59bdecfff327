/*
 * Mirrors the quadratic ease-in by squaring the remaining distance and subtracting it from 1, so
 * 0.5 becomes 0.75.
 */
package animation.interpolators;

import motion.TimingCurve;

/**
 * A zero-derivative quadratic ease-out interpolator.
 */
public final class DecelerateQuadInterpolator implements TimingCurve {
    @Override
    public float interpolate(float input) {
        float revInput = 1.0f - input;
        return 1.0f - revInput * revInput;
    }
}
