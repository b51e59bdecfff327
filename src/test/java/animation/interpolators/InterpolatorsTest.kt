package animation.interpolators

import org.junit.Assert.assertEquals
import org.junit.Test

class InterpolatorsTest {

    @Test
    fun curvesFollowTheirFormulas() {
        // Two cycles reach the first peak an eighth of the way in.
        assertEquals(1f, CycleInterpolator(2f).interpolate(0.125f), 1e-6f)
        // Factor 1.5 raises the input to the third power.
        assertEquals(0.125f, PowerInInterpolator(1.5f).interpolate(0.5f), 1e-6f)
    }
}
