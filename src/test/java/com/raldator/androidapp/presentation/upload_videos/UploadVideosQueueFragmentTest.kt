/*
 * Runs the real app's upload queue screen on a LoggedInPhone, which logs in again before each test
 * against one StubServer shared by the class. Each test opens the queue through the main menu item
 * and reads its views by id. The failed-upload test seeds the upload repository first, then taps
 * retry twice: once without the notification permission and once with it. The empty-queue test
 * seeds nothing and follows the empty state's button to the recorder.
 */
package com.raldator.androidapp.presentation.upload_videos

import android.Manifest
import android.view.View
import android.widget.TextView
import app.remote.StubServer
import com.raldator.androidapp.AppTestRunner
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.Upload
import com.raldator.androidapp.domain.entity.preferences.RecordingOrientation
import com.raldator.androidapp.presentation.send_video.LoggedInPhone
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.LocalDateTime

/** The upload queue in the real App: opened from the main menu, its rows, retry and "record now". */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class UploadVideosQueueFragmentTest {
    /**
     * Replaced before every test, so no login state carries over from one test to the next.
     */
    private lateinit var phone: LoggedInPhone

    @Before
    fun logIn() {
        phone = LoggedInPhone(server).logIn()
    }

    /**
     * Taps the menu entry, runs the phone for 1000 and casts its current screen; a failed cast
     * means the menu did not land on the queue.
     */
    private fun openFromMainMenu(): UploadVideosQueueFragment {
        phone.activity.findViewById<View>(R.id.menu_upload_queue)!!.performClick()
        phone.run(1000)
        return phone.screen as UploadVideosQueueFragment
    }

    /**
     * The !! turns a missing view into a test failure instead of a null text.
     */
    private fun text(fragment: UploadVideosQueueFragment, id: Int) = fragment.requireView().findViewById<TextView>(id)!!.text.toString()

    @Test
    fun aFailedUploadShowsItsRowAndRetryAsksToNotifyThenStartsTheService() {
        runBlocking {
            // One upload in the FAILED status at the THUMB stage, with 50 as its progress value,
            // which the row later shows as "50%".
            phone.component.uploadRepositoryProvider.get().startUpload(Upload(0, "Tire check", "", "", 5000, "", null, "", "",
                "examplevideos/1/10", 720, RecordingOrientation.SQUARE, Upload.Type.CUSTOMER_VIDEO, LocalDateTime.now(), 50,
                Upload.Stage.THUMB, Upload.Status.FAILED))
        }
        phone.run(500)
        val queue = openFromMainMenu()
        assertEquals("Tire check", text(queue, R.id.uploadName))
        assertEquals(phone.app.getString(R.string.upload_status_failed), text(queue, R.id.uploadStatus))
        assertEquals("50%", text(queue, R.id.progressValue))
        assertEquals(View.VISIBLE, queue.requireView().findViewById<View>(R.id.failedIndicator)!!.visibility)

        // First retry, with POST_NOTIFICATIONS not granted yet.
        shadowOf(phone.activity).clickMenuItem(R.id.menu_retry_uploads)
        phone.run(500)
        assertTrue(shadowOf(phone.activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
        // Empties Robolectric's record of started services, so the check after the second retry
        // sees only a service started from then on.
        while (shadowOf(phone.app).nextStartedService != null) continue

        shadowOf(phone.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(phone.activity).clickMenuItem(R.id.menu_retry_uploads)
        phone.run(500)
        assertEquals(UploadVideoService::class.java.name, shadowOf(phone.app).nextStartedService.component?.className)
    }

    @Test
    fun anEmptyQueueShowsItsEmptyStateWhoseRecordNowOpensTheRecorder() {
        val queue = openFromMainMenu()
        val empty = queue.requireView().findViewById<View>(R.id.emptyState)!!
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(phone.app.getString(R.string.uploads_are_empty), empty.findViewById<TextView>(R.id.title)!!.text.toString())

        // The empty state's retry_button acts as the "record now" action.
        empty.findViewById<View>(R.id.retry_button)!!.performClick()
        phone.run(500)
        assertEquals(R.id.recordFragment, phone.host.navController.currentDestination?.id)
    }

    companion object {
        private lateinit var server: StubServer

        /**
         * JvmStatic is needed because JUnit 4 calls BeforeClass and AfterClass methods as static
         * methods.
         */
        @BeforeClass @JvmStatic
        fun startServer() { server = StubServer().asAppServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }
}
