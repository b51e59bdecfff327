/*
 * Eases toward 1, goes past it, then settles back: the shifted cubic gives 0 at 0 and 1 at 1, and
 * tension 2 at input 0.8 gives 1.056.
 */
package animation.interpolators;

import motion.TimingCurve;

public final class OvershootInterpolator implements TimingCurve {

    public final float tension;

    public OvershootInterpolator(float tension) {
        this.tension = tension;
    }

    @Override
    public float interpolate(float input) {
        float inp = input - 1.0f;
        return inp * inp * ((tension + 1) * inp + tension) + 1.0f;
    }
}
