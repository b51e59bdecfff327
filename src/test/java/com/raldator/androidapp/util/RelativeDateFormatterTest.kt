/*
 * Checks two outputs of RelativeDateFormatter. A time taken now in UTC is formatted with the
 * "Today " prefix. ZonedFormatter.formatTimestamp writes a LocalDateTime in ISO form with
 * milliseconds and a Z suffix.
 */
package com.raldator.androidapp.util

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDateTime
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RelativeDateFormatterTest {

    /**
     * Built on the Robolectric application so it can read the app's strings.
     */
    private val formatter = RelativeDateFormatter(RuntimeEnvironment.getApplication())

    @Test
    fun todayUsesTheAppString() {
        assertTrue(formatter.formatRelative(LocalDateTime.now(ZoneOffset.UTC)).startsWith("Today "))
    }

    @Test
    fun timestampsForFilesAreUtc() {
        val time = LocalDateTime.of(2024, 3, 5, 7, 8, 9)
        assertEquals("2024-03-05T07:08:09.000Z", RelativeDateFormatter.ZonedFormatter.formatTimestamp(time, false))
    }
}
