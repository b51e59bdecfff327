/*
 * Ease-out that raises the remaining distance to the power 2·factor and subtracts it from 1;
 * factor 1 with input 0.5 gives 0.75.
 */
package animation.interpolators;

import motion.TimingCurve;

public final class PowerOutInterpolator implements TimingCurve {
    public final float factor;

    public PowerOutInterpolator(float factor) {
        this.factor = factor;
    }

    @Override
   public float interpolate(float input) {
        return 1f - (float) Math.pow(1 - input, 2 * factor);
    }
}
