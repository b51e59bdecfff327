/*
 * Checks that parseWorkType inverts toWireValue for every MpiLine.WorkType, and that it maps null
 * or an unrecognised string to NONE.
 */
package app.mapper

import com.raldator.androidapp.domain.entity.MpiLine
import org.junit.Assert.assertEquals
import org.junit.Test

class WorkTypeMapperTest {

    @Test
    fun everyWorkTypeSurvivesTheWire() {
        for (type in MpiLine.WorkType.values()) {
            assertEquals(type, parseWorkType(type.toWireValue()))
        }
    }

    @Test
    fun unknownAndMissingValuesAreNone() {
        assertEquals(MpiLine.WorkType.NONE, parseWorkType(null))
        assertEquals(MpiLine.WorkType.NONE, parseWorkType("ATTENTION_REQUIRED"))
    }
}
