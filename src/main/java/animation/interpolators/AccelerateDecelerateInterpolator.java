/*
 * Eases progress along a half cosine wave, slow at both ends: 0 maps to 0, 0.5 to 0.5 and 1 to 1.
 */
package animation.interpolators;

import motion.TimingCurve;

public final class AccelerateDecelerateInterpolator implements TimingCurve {

    @Override
    public float interpolate(float input) {
        return (float) (Math.cos((input + 1) * Math.PI) / 2.0f + 0.5f);
    }
}
