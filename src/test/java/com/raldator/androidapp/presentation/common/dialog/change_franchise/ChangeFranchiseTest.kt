/*
 * Runs the real app through AppDriver against a stub server that is shared by the class. The test
 * logs in, opens More, opens the franchise switch list with the second button, and reads each
 * row's name and unread count. It then taps the first row and polls until the session, the toolbar
 * subtitle, the toast, the current tab and the customers badge all show the new franchise. Each
 * idleUntil returns false if its condition never holds, which makes the surrounding assertTrue
 * fail.
 */
package com.raldator.androidapp.presentation.common.dialog.change_franchise

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.remote.StubServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.raldator.androidapp.AppDriver
import com.raldator.androidapp.AppTestRunner
import com.raldator.androidapp.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/**
 * The real App: switching franchise in More lists the user's franchises with their unread counts; picking another
 * sets it on the server, and the session and the screens then show that franchise.
 */
@RunWith(AppTestRunner::class)
class ChangeFranchiseTest {

    @Test
    fun pickingAnotherFranchiseSwitchesTheSessionAndTheScreens() {
        val driver = AppDriver(server)
        val main = driver.login("jordan@riverside.example")
        driver.click(main, R.id.fragment_item_more)
        driver.click(main, R.id.secondButton)

        val list = driver.view(main, R.id.list) as RecyclerView
        // The list is filled asynchronously, so the test waits until both rows are bound before
        // reading their views.
        assertTrue(driver.idleUntil { list.childCount == 2 })
        // Rows are read in adapter order. The first row is the franchise with one unread item and
        // is the one tapped.
        val rows = (0 until 2).map { list.getChildAt(it) }
        // The !! fails the test if a row lacks either text view.
        fun text(row: View, id: Int) = row.findViewById<TextView>(id)!!.text.toString()
        assertEquals(
            listOf("Lakeside Auto" to "1", "Riverside Cars" to "0"),
            rows.map { text(it, R.id.textName) to text(it, R.id.textUnreadCount) }
        )
        rows[0].performClick()

        // 11 is the franchise id the stub server gives the first listed franchise.
        assertTrue(driver.idleUntil { driver.session.franchiseId == 11L })
        assertTrue(driver.idleUntil { main.findViewById<TextView>(R.id.subtitleView)!!.text == "Lakeside Auto" })
        assertEquals("Lakeside Auto selected", ShadowToast.getTextOfLatestToast())
        // The switch leaves the user on the More tab.
        assertEquals(R.id.fragment_item_more, driver.destination(main, tabs = true))
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        // The customers badge shows 1, the same unread count that the tapped row displayed.
        assertTrue(driver.idleUntil { tabs.getBadge(R.id.fragment_item_customers)?.number == 1 })
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = StubServer().asAppServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }
}
