package animation.interpolators;

import motion.TimingCurve;

/**
 * An ease-in interpolator.
 */
public final class PowerInInterpolator implements TimingCurve {

    public final float factor;

    /**
     * Creates a new ease-in interpolator.
     *
     * @param factor Half the power the input is raised to.
     */
    public PowerInInterpolator(float factor) {
        this.factor = factor;
    }

    @Override
    public float interpolate(float input) {
        // Factor 1 gives t², factor 1.5 gives t³; at t = 0.5 these are 0.25 and 0.125.
        return (float) Math.pow(input, 2 * factor);
    }
}
