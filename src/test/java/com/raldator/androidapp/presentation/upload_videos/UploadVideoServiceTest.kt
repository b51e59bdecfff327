/*
 * Tests UploadVideoService in the real App against one StubServer and its file storage, shared by
 * all tests in the class. queue builds an upload as the send form does, through UploadFileUseCase
 * assembled from the app component's providers. start builds the service controller, calls
 * onStartCommand directly and runs the looper for 3 s. Each test then checks the upload's status
 * in the queue, the server's video record, the bytes in file storage and the service's own stop or
 * foreground notification. Storage is set to accept before each test, because a previous test may
 * have left it refusing.
 */
package com.raldator.androidapp.presentation.upload_videos

import android.app.Notification
import android.content.Intent
import app.remote.StubServer
import app.usecase.SendVideoParams
import app.usecase.UploadFileUseCase
import com.raldator.androidapp.AppTestRunner
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.Upload
import com.raldator.androidapp.presentation.send_video.LoggedInPhone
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
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.io.File

/** The upload service in the real App: a queued video's stages against the server stand-in and its file storage. */
@RunWith(AppTestRunner::class)
class UploadVideoServiceTest {
    private lateinit var phone: LoggedInPhone

    @Before
    fun logIn() {
        phone = LoggedInPhone(server).logIn()
        phone.storageRefuses(false)
    }

    /**
     * single throws unless exactly one queued upload has the name, and logIn empties the queue, so
     * each name is used once per test.
     */
    private fun upload(name: String) = runBlocking { phone.component.uploadRepositoryProvider.get().getUploadQueue().first() }.single { it.name == name }

    /** Queues a recorded video (the phone's video [fromPhone], clips of [clipMs], else one clip) as the send-video form does. */
    private fun queue(name: String, vararg clipMs: Long, fromPhone: Boolean = false) {
        // With no clip lengths and no phone video, newVideo gives one 5000 ms clip.
        val info = phone.newVideo(*clipMs, fromPhone = fromPhone)
        val c = phone.component
        val useCase = UploadFileUseCase(c.sessionManagerProvider.get(), c.uploadRepositoryProvider.get(),
            c.customerVideoUploadLocalStoreProvider.get(), c.resourcesProviderProvider.get(), c.fileManagerProvider.get())
        // getSource is the call that adds the upload to the queue read by upload.
        runBlocking { useCase.getSource(SendVideoParams(info, name, 10, "service", "en", 0, "Jane Doe", "", "", 0, 0, 0, false)) }
    }

    /**
     * create() only reaches onCreate, so onStartCommand is called directly with start id 1.
     * Passing an existing controller reuses the same service instance, so its shadow keeps its
     * stop and notification state across starts.
     */
    private fun start(service: ServiceController<UploadVideoService>? = null): ServiceController<UploadVideoService> {
        val intent = Intent(phone.app, UploadVideoService::class.java)
        val controller = service ?: Robolectric.buildService(UploadVideoService::class.java, intent).create()
        controller.get().onStartCommand(intent, 0, 1)
        phone.run(3000)
        return controller
    }

    @Test
    fun theVideoAndItsThumbnailReachTheFileStorageAndTheVideoIsRegistered() {
        queue("Tire check")

        val service = start()

        assertEquals(Upload.Status.COMPLETED, upload("Tire check").status)
        val video = phone.get("users/1/videos?search=tire%20check").getJSONArray("videos").getJSONObject(0)
        // Only the last path segment of key and thumb_url is looked up under the storage prefix.
        // !! fails the test when storage answered anything but 200.
        assertTrue(phone.storedFile("examplevideos/1/10/" + video.getString("key").substringAfterLast("/"))!!.isNotEmpty())
        assertTrue(phone.storedFile("examplevideos/1/10/" + video.getString("thumb_url").substringAfterLast("/"))!!.isNotEmpty())
        assertEquals("Jane Doe", video.getString("customer_name"))
        // The service stops itself once the queue has completed.
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }

    @Test
    fun aRecordingOfAPhoneVideoAndARecordedClipReachesTheFileStorageAsOneSquareVideoAsLongAsBoth() {
        queue("Brake squeal diagnosis", 2400, fromPhone = true)

        // After start's 3 s, the loop below adds one more second per pass while the upload is
        // still UPLOADING. That allows at most 3 + 20 = 23 s of looper time.
        start()
        // ffmpeg joins, crops, pads and encodes the clips first
        repeat(20) { if (upload("Brake squeal diagnosis").status == Upload.Status.UPLOADING) phone.run(1000) }

        assertEquals(Upload.Status.COMPLETED, upload("Brake squeal diagnosis").status)
        val video = phone.get("users/1/videos?search=brake%20squeal").getJSONArray("videos").getJSONObject(0)
        val stored = File.createTempFile("stored", ".mp4")
        stored.writeBytes(phone.storedFile("examplevideos/1/10/" + video.getString("key").substringAfterLast("/"))!!)
        val clip = device.Mp4Clip.read(stored)!!
        // 5000 ms of phone video plus the 2400 ms clip is 7400 ms, checked within ±100 ms. The
        // message shows the actual length.
        assertTrue("${clip.durationMs} ms", clip.durationMs in 7300..7500)
        // The clips are 640x480, so equal sides show the output was made square.
        assertEquals(clip.width, clip.height)
        assertTrue(clip.hasAudio)
    }

    @Test
    fun aRefusingStorageLeavesTheUploadFailedAndTheNextStartSendsItAgain() {
        queue("Brake check")
        // Storage starts refusing after queueing, so only the upload itself is affected.
        phone.storageRefuses(true)

        val service = start()

        assertEquals(Upload.Status.FAILED, upload("Brake check").status)
        val notice = shadowOf(service.get()).lastForegroundNotification
        assertEquals(phone.app.getString(R.string.upload_failed_notification), notice.extras.getString(Notification.EXTRA_TEXT))
        // After a failure the service stays running and shows the failure notification instead of
        // stopping itself.
        assertFalse(shadowOf(service.get()).isStoppedBySelf)

        phone.storageRefuses(false)
        // The same service instance is started again, so it retries the failed upload.
        start(service)
        assertEquals(Upload.Status.COMPLETED, upload("Brake check").status)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = StubServer().asAppServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }
}
