package animation.interpolators;

import motion.TimingCurve;

/**
 * A zero-derivative anticipation interpolator.
 */
public final class AnticipateInterpolator implements TimingCurve {

    // The interpolator's tension.
    public final float tension;

    /**
     * Creates an anticipation interpolator.
     *
     * @param tension The interpolator's tension.
     */
    public AnticipateInterpolator(float tension) {
        this.tension = tension;
    }

    @Override
    public float interpolate(float input) {
        // Gives 0 at t = 0 and 1 at t = 1. With tension 2, t = 0.5 gives -0.125, below the start.
        return ((1 + tension) * input - tension) * (input * input);
    }
}
