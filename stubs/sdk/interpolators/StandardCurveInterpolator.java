// Stand-in for the interpolator that merged Material predictive-back code (app.animation.ScaleAnimator) knows as
// interpolators.StandardCurveInterpolator: Material's standard easing curve, the served FastOutSlowInInterpolator.
package interpolators;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class StandardCurveInterpolator extends FastOutSlowInInterpolator {
}
