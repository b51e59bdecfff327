/*
 * Drives the logged-in main screen through an AppDriver that talks to a StubServer started once
 * for the class. It waits for the customers tab badge to reach the unread count, then clicks each
 * bottom tab and checks the navigation destination. Next it inserts one pending upload row
 * straight into the app's database. It waits for the toolbar's upload action to show that row,
 * then opens the queue. The server is static and shared, so startServer must run before any
 * AppDriver is built and stopServer after the class's tests.
 */
package com.raldator.androidapp.presentation.mainmenu

import android.view.View
import android.widget.TextView
import app.entity.UploadEntity
import app.remote.StubServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.raldator.androidapp.AppDriver
import com.raldator.androidapp.AppTestRunner
import com.raldator.androidapp.R
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDateTime

/**
 * The real App's main menu: the tabs switch screens, the customers tab shows the franchise's unread messages from
 * the server, and the toolbar's upload action shows the uploads waiting and opens the upload queue.
 */
@RunWith(AppTestRunner::class)
class MainMenuTest {

    @Test
    fun tabsSwitchBadgesCountAndTheUploadActionOpensTheQueue() {
        val driver = AppDriver(server)
        val main = driver.login("alex@northside.example")
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        // The badge number arrives asynchronously, so the test polls with idleUntil instead of
        // asserting once. The expected count for this login is 4.
        assertTrue(driver.idleUntil { tabs.getBadge(R.id.fragment_item_customers)?.number == 4 })

        // Home is clicked last, so the loop ends on home. Each tab id must also be the destination
        // id that destination reports with tabs = true.
        for (tab in listOf(R.id.fragment_item_customers, R.id.fragment_item_videos, R.id.fragment_item_more, R.id.fragment_item_home)) {
            driver.click(main, tab)
            assertEquals(tab, driver.destination(main, tabs = true))
        }

        val uploads = driver.component.appDatabaseProvider.get().uploadDao()
        // insert hands back the new row's id, which the finally block needs to remove the row. The
        // DAO calls are suspending, so they run under runBlocking.
        val id = runBlocking {
            uploads.insert(
                UploadEntity(
                    0, "Walkaround", "", "", 1, "", emptyList(), "", "", "bucket", 480, "SQUARE", 0, "CUSTOMER_VIDEO",
                    "VIDEO", "PENDING", LocalDateTime.now()
                )
            )
        }
        // The row is deleted even when an assertion fails, so the app database does not keep a
        // pending upload after this test.
        try {
            val action = main.findViewById<View>(R.id.menu_upload_queue)!!
            // The counter must be both visible and read "1" for the single row inserted above.
            // Checking only the text could pass while the badge is hidden.
            assertTrue(driver.idleUntil { action.findViewById<TextView>(R.id.count)!!.let { it.isShown && it.text == "1" } })
            driver.click(main, R.id.menu_upload_queue)
            assertEquals(R.id.uploadVideosQueueFragment, driver.destination(main))
        } finally {
            runBlocking { uploads.deleteById(id) }
        }
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = StubServer().asAppServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }
}
