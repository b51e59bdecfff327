package motion;

/**
 * A timing curve for animations: maps the elapsed fraction of an animation to the fraction of the change
 * applied. The interpolators of animation.interpolators implement it.
 */
public interface TimingCurve {
    float interpolate(float input);
}
