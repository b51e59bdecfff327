/*
 * Checks that an IndicatorProgressBar's progress survives the view state save and restore. Both
 * bars get id 1 because restoreHierarchyState hands saved state back by view id.
 */
package com.raldator.androidapp.presentation.widgets

import org.robolectric.RuntimeEnvironment
import android.os.Parcelable
import android.util.SparseArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IndicatorProgressBarTest {

    /**
     * An empty attribute set, so the bar starts from its defaults.
     */
    private fun newBar() = IndicatorProgressBar(
        RuntimeEnvironment.getApplication(),
        Robolectric.buildAttributeSet().build()
    )

    @Test
    fun progressSurvivesSaveAndRestore() {
        // Filled by saveHierarchyState, keyed by view id.
        val container = SparseArray<Parcelable>()
        val bar = newBar().apply { id = 1 }
        bar.setProgress(40f)
        bar.saveHierarchyState(container)

        val restored = newBar().apply { id = 1 }
        restored.restoreHierarchyState(container)

        assertEquals(40f, restored.getProgress())
    }
}
