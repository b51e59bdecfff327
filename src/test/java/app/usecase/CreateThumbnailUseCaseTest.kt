/*
 * Runs CreateThumbnailUseCase over a fake DeviceInfo whose createThumbnail records the requested
 * size. It then either throws the given exception or returns the output path as Result.Loading.
 * The tests check the order of the callbacks, the thread onSuccess runs on, and the size asked for
 * at HIGH quality. They also check that a thrown exception reaches onError instead of onSuccess.
 */
package app.usecase

import app.device.DeviceInfo
import app.model.Result
import com.raldator.androidapp.domain.entity.preferences.VideoQuality
import java.io.File
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class CreateThumbnailUseCaseTest {

    @get:Rule
    val folder = TemporaryFolder()

    private class Thumbnails(private val failure: Exception?) : DeviceInfo {
        // Each createThumbnail call appends its outputSize, so one call leaves exactly one entry.
        val sizes = mutableListOf<Int>()
        override suspend fun getDuration(path: String) = 0L
        override suspend fun createThumbnail(
            videoPath: String, outputSize: Int, outputPath: String, isHuge: Boolean, timeMs: Long
        ): Result<String> {
            sizes += outputSize
            // The size is recorded before the throw, so a failing call is still counted.
            if (failure != null) throw failure
            return Result.Loading(outputPath)
        }
        override suspend fun convert(imagePath: String, destination: String) = true
    }

    private fun params() = CreateThumbnailParams("clip.mp4", folder.root.path, VideoQuality.HIGH, false, 0)

    @Test
    fun thumbnailIsReportedOnTheCallersThreadAfterTheStart() = runBlocking {
        val caller = Thread.currentThread()
        val thumbnails = Thumbnails(null)
        val events = mutableListOf<String>()
        var path = ""
        CreateThumbnailUseCase(thumbnails).runInContext(params()) {
            onStart { events += "start" }
            onSuccess { thumbPath, _ ->
                assertTrue(Thread.currentThread() === caller)
                events += "success"
                path = thumbPath
            }
            onError { _, _, _ -> events += "error" }
        }
        assertEquals(listOf("start", "success"), events)
        // HIGH quality must request a 720 thumbnail, and only once.
        assertEquals(listOf(720), thumbnails.sizes)
        // The reported path must lie directly in the output folder passed in params.
        assertEquals(folder.root.path, File(path).parent)
    }

    @Test
    fun aFailedThumbnailReachesOnError() = runBlocking {
        var error: Exception? = null
        var succeeded = false
        CreateThumbnailUseCase(Thumbnails(IOException("no frame"))).runInContext(params()) {
            onSuccess { _, _ -> succeeded = true }
            onError { e, _, _ -> error = e }
        }
        assertEquals("no frame", error?.message)
        // A failure must reach onError alone, with the original exception's message.
        assertTrue(!succeeded)
    }
}
