/*
 * Tests the send-video form in the real App against one StubServer, started once for the class, so
 * server-side changes carry over between tests. Each test logs in afresh through LoggedInPhone,
 * which empties the upload queue. It then opens the form with a SendVideoInfo argument and fills
 * it through binding text and view-model events. phone.run advances the main looper so state
 * reaches the views. The checks cover the upload queue, started services, the server's data and
 * the navigation destination: a new video is queued, an existing one is updated on the server, and
 * an invalid form is refused.
 */
package com.raldator.androidapp.presentation.send_video

import app.remote.StubServer
import com.raldator.androidapp.AppTestRunner
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.SendVideoInfo
import com.raldator.androidapp.presentation.mainmenu.MainMenuTab
import com.raldator.androidapp.presentation.upload_videos.UploadVideoService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The send-video form in the real App against the server stand-in. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class SendVideoFragmentTest {
    /**
     * Replaced before each test, because every test needs a fresh App login.
     */
    private lateinit var phone: LoggedInPhone

    @Before
    fun logIn() {
        phone = LoggedInPhone(server).logIn()
    }

    /**
     * Each read takes the first emission of the queue flow, so it is a snapshot at the time of
     * access.
     */
    private val queue get() = runBlocking { phone.component.uploadRepositoryProvider.get().getUploadQueue().first() }

    /**
     * The cast fails if the form is not the top fragment once open has run the looper for 1000 ms.
     */
    private fun openForm(info: SendVideoInfo) = phone.open(R.id.sendVideoFragment, "sendVideoInfo" to info) as SendVideoFragment

    /**
     * The index comes from selectedMessageTypes, so a type missing from that list is sent as index
     * -1. The 200 ms run lets the new type reach the views.
     */
    private fun SendVideoFragment.pickMessageType(type: String) {
        viewModel.onEvent(SendVideoAction.ChangeMessageType(viewModel.selectedMessageTypes.indexOf(type)))
        phone.run(200)
    }

    @Test
    fun aNewVideoIsQueuedTheUploadServiceStartedAndTheMainMenuShown() {
        // newVideo() without clip lengths gives one 5000 ms app clip and a thumbnail.
        val form = openForm(phone.newVideo())
        form.binding.etLastName.setText("Tire check")
        form.pickMessageType("service")
        // Index 0 is the first language in the form's list.
        form.viewModel.onEvent(SendVideoAction.ChangeLanguage(0))
        form.binding.etAdvisor.setText("Jane Doe")
        phone.run(200)

        form.binding.btnSend.performClick()
        // 2000 ms means 40 looper steps of 50 ms, each followed by a 20 ms sleep for the app's
        // threads.
        phone.run(2000)

        assertEquals(1, queue.count { it.name == "Tire check" })
        // The sequence drains the recorded started-service intents until null and passes if any of
        // them targets UploadVideoService.
        assertTrue(generateSequence { shadowOf(phone.app).nextStartedService }.any { it.component?.className == UploadVideoService::class.java.name })
        assertEquals(R.id.mainMenuFragment, phone.host.navController.currentDestination?.id)
    }

    @Test
    fun anExistingVideoIsUpdatedOnTheServerAndTheVideosTabShown() {
        // The id v04 is what the server search must return after the send.
        val form = openForm(SendVideoInfo.FromVideo("v04", "CX-5 interior tour", "", 0, "", "walkaround", "en", 0,
            "James Carter", "", "", 0, "", "", isShared = false))
        form.binding.etLastName.setText("CX-5 tour for James")
        form.pickMessageType("service")

        form.binding.btnSend.performClick()
        phone.run(2000)

        // The space in the new title is URL-encoded as %20. The first hit keeping id v04 shows the
        // existing record was updated, not a new one created.
        val video = phone.get("users/1/videos?search=tour%20for%20James").getJSONArray("videos").getJSONObject(0)
        assertEquals("v04", video.getString("id"))
        assertEquals("service", video.getString("kind"))
        assertEquals("en", video.getString("language"))
        // An existing video goes straight to the server and is never put in the upload queue.
        assertTrue(queue.none { it.name == "CX-5 tour for James" })
        assertEquals(R.id.mainMenuFragment, phone.host.navController.currentDestination?.id)
        // The main menu is reached with its tab argument set to VIDEOS.
        assertEquals(MainMenuTab.VIDEOS, phone.host.navController.currentBackStackEntry?.arguments?.get("tab"))
    }

    @Test
    fun theChecksRefuseAMissingNameAVehicleTheTypeNeedsAndAWrongEmail() {
        val form = openForm(phone.newVideo())
        form.pickMessageType("service")
        form.viewModel.onEvent(SendVideoAction.ChangeLanguage(0))
        phone.run(200)
        // Type and language are set but the name is empty, so send stays disabled.
        assertFalse(form.binding.btnSend.isEnabled)

        form.binding.etLastName.setText("Oil check")
        phone.run(200)
        // The name alone enables send for the service type, with the advisor still empty.
        assertTrue(form.binding.btnSend.isEnabled)

        form.binding.etAdvisor.setText("Jane Doe")
        form.pickMessageType("walkaround")
        // Switching to walkaround disables send even with the advisor filled. pickMessageType
        // already ran the looper, so no extra run is needed.
        assertFalse(form.binding.btnSend.isEnabled)

        form.pickMessageType("service")
        // etFileName takes the email, and its error shows on tilFileName. The button stays
        // enabled, so the email is only checked on click.
        form.binding.etFileName.setText("jane@example")
        phone.run(200)
        form.binding.btnSend.performClick()
        phone.run(1000)
        assertEquals(phone.app.getString(R.string.error_msg_wrong_email), form.binding.tilFileName.error)
        assertTrue(queue.none { it.name == "Oil check" })
        // The refused form stays on screen and nothing is queued.
        assertEquals(R.id.sendVideoFragment, phone.host.navController.currentDestination?.id)
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = StubServer().asAppServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }
}
