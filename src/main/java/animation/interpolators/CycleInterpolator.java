package animation.interpolators;

import motion.TimingCurve;

public final class CycleInterpolator implements TimingCurve {

    public final float cycles;

    /**
     * Creates a cycle interpolator that iterates a certain number of times.
     *
     * @param cycles The number of cycles.
     */
    public CycleInterpolator(float cycles) {
        this.cycles = cycles;
    }

    @Override
    public float interpolate(float input) {
        // Output swings between -1 and 1 and returns to 0 after each whole cycle. With 2 cycles, t
        // = 0.125 gives 1.
        return (float) Math.sin(2 * cycles * Math.PI * input);
    }
}
