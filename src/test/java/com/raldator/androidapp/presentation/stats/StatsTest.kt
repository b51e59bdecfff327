/*
 * Tests the stats screen's retry in the real App against a StubServer told to fail the leaderboard
 * request once. The first visit must show the retry button. One click must then load the weekly
 * summary text, the progress bar value and four leaderboard rows in rank order. idleUntil runs the
 * app until a condition holds and returns whether it did.
 */
package com.raldator.androidapp.presentation.stats

import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.remote.StubServer
import com.raldator.androidapp.AppDriver
import com.raldator.androidapp.AppTestRunner
import com.raldator.androidapp.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The real App's stats: the server's leaderboard fails once, the error view's retry loads the week and the board. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class StatsTest {

    @Test
    fun retryAfterAFailureLoadsTheWeeklySummaryAndTheLeaderboard() {
        val driver = AppDriver(server)
        val main = driver.login("jordan@riverside.example")
        driver.click(main, R.id.buttonStats)
        // The assertion fails if the retry button is not shown before idleUntil gives up.
        assertTrue(driver.idleUntil { main.findViewById<TextView>(R.id.retryButton)?.isShown == true })

        driver.click(main, R.id.retryButton)

        val board = main.findViewById<RecyclerView>(R.id.leaderboard)!!
        // childCount counts laid-out rows only, so all four rows depend on the fixed screen size
        // in the class config.
        assertTrue(driver.idleUntil { board.isShown && board.childCount == 4 })
        assertEquals("3 of 8 videos sent this week", main.findViewById<TextView>(R.id.summaryText)!!.text)
        assertEquals(37, main.findViewById<ProgressBar>(R.id.uploadProgress)!!.progress)
        assertEquals(
            listOf("1. Jordan Hale", "2. Casey Ward", "3. Robin Diaz", "4. Kim Ellis"),
            (0 until 4).map { board.getChildAt(it).findViewById<TextView>(R.id.leaderboardText)!!.text.toString() }
        )
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = StubServer(10, "--fail-once", "leaderboard$").asAppServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }
}
