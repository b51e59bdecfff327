package com.amazonaws.mobileconnectors.s3.transferutility

import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.regions.RegionUtils
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.ObjectMetadata
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TransferUtilityTest {
    private val server = MockWebServer()
    private lateinit var file: File

    /** What the listener heard, up to the end state. */
    private class Recorder : TransferListener {
        val done = CountDownLatch(1)
        var end: TransferState? = null
        var lastBytes = 0L
        var error: Exception? = null
        override fun onStateChanged(id: Int, state: TransferState) {
            if (state == TransferState.COMPLETED || state == TransferState.FAILED) {
                end = state
                done.countDown()
            }
        }
        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
            lastBytes = bytesCurrent
        }
        override fun onError(id: Int, ex: Exception) {
            error = ex
        }
    }

    @Before
    fun setUp() {
        server.start()
        file = File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(200_000) { it.toByte() }) }
    }

    @After
    fun tearDown() {
        System.clearProperty(TransferUtility.SERVER_PROPERTY)
        server.shutdown()
        file.delete()
    }

    private fun upload(): Recorder {
        val context = RuntimeEnvironment.getApplication()
        val regions = Regions.US_EAST_1
        val s3 = AmazonS3Client(CognitoCachingCredentialsProvider(context, regions), RegionUtils.getRegion(regions.getName()), ClientConfiguration())
        val utility = TransferUtility.builder().s3Client(s3).context(context).build()
        val metadata = ObjectMetadata().apply { setHeader("Content-Disposition", "attachment; filename=\"${file.name}\"") }
        val recorder = Recorder()
        utility.upload("examplevideos/uploads", file.name, file, metadata).setTransferListener(recorder)
        assertTrue(recorder.done.await(10, TimeUnit.SECONDS))
        return recorder
    }

    @Test
    fun uploadPutsTheFileUnderBucketAndKeyAndReportsProgressToCompletion() {
        System.setProperty(TransferUtility.SERVER_PROPERTY, server.url("/").toString())
        server.enqueue(MockResponse().setResponseCode(200))

        val recorder = upload()

        assertEquals(TransferState.COMPLETED, recorder.end)
        assertEquals(file.length(), recorder.lastBytes)
        val request = server.takeRequest()
        assertEquals("PUT", request.method)
        assertEquals("/examplevideos/uploads/${file.name}", request.path)
        assertEquals("attachment; filename=\"${file.name}\"", request.getHeader("Content-Disposition"))
        assertTrue(request.body.readByteArray().contentEquals(file.readBytes()))
    }

    @Test
    fun aRefusedUploadFails() {
        System.setProperty(TransferUtility.SERVER_PROPERTY, server.url("/").toString())
        server.enqueue(MockResponse().setResponseCode(500))

        val recorder = upload()

        assertEquals(TransferState.FAILED, recorder.end)
        assertNotNull(recorder.error)
    }

    @Test
    fun withoutAServerSettingTheUploadFails() {
        val recorder = upload()

        assertEquals(TransferState.FAILED, recorder.end)
        assertEquals(0, server.requestCount)
    }
}
