/*
 * Builds a fake device gallery: real files go into the public pictures directory and rows are
 * inserted through a content provider registered under the media authority. ImageBrowserViewModel
 * is then driven through listing, selecting and confirming. The await helper pumps the main looper
 * and polls until a value is non-null. A listener for the first effect is started before
 * confirming, and its expected paths follow the order in which items were selected, not the order
 * of the list.
 */
package com.raldator.androidapp.presentation.browsers.image

import android.app.Application
import android.content.ContentValues
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import app.core.MediaFileStore
import app.data.flows.UploadLookupAdapter
import app.resources.ResourceProvider
import app.usecase.ImageFetchUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** The image picker lists the phone's images from its media store and hands back the ones chosen, in order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageBrowserViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Writes a 10-byte file, then inserts a row whose DATA column holds the file's absolute path
     * and whose TITLE is the name without its extension. The returned path is what the view model
     * is expected to report.
     */
    private fun image(name: String): String {
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name)
        file.parentFile!!.mkdirs()
        file.writeBytes(ByteArray(10))
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, file.absolutePath)
            put(MediaStore.MediaColumns.TITLE, file.nameWithoutExtension)
        })
        return file.absolutePath
    }

    /**
     * Up to 200 rounds of 50 ms virtual looper time plus 20 ms real sleep. It returns the first
     * non-null value and otherwise throws IllegalStateException("timed out").
     */
    private fun <T> await(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(20)
        }
        error("timed out")
    }

    @Test
    fun twoOfThePhonesImagesArePickedAtOnce() {
        // The provider must be registered before image() is called, because the inserts go through
        // the content resolver to whatever provider answers that authority.
        val media = Robolectric.setupContentProvider(device.PhoneMedia::class.java, MediaStore.AUTHORITY)
        val paths = setOf(image("a.png"), image("b.png"))
        // This row stays in the provider but its file is deleted. Since the expected set holds
        // only the other two paths, the listing has to skip rows whose file is missing.
        File(image("gone.png")).delete()
        val viewModel = ImageBrowserViewModel(ResourceProvider(app), ImageFetchUseCase(UploadLookupAdapter(MediaFileStore(app))))

        viewModel.onEvent(ImageBrowserEvent.GetImagesList)
        val shown = await { viewModel.state.value.items.takeIf { it.isNotEmpty() } }
        assertEquals(paths, shown.map { it.path }.toSet())

        // Collection starts on Main before the selection events, so the effect sent on confirm is
        // not missed.
        val picked = CoroutineScope(Dispatchers.Main).async { viewModel.effects.first() }
        // Item 1 is selected before item 0, which is why the confirmed list below is ordered
        // shown[1], shown[0].
        viewModel.onEvent(ImageBrowserEvent.SelectUnselectImage(1))
        viewModel.onEvent(ImageBrowserEvent.SelectUnselectImage(0))
        // Waits until both selections show in state before confirming, so the confirm sees both of
        // them.
        await { viewModel.state.value.items.takeIf { items -> items.all { it.isSelected } } }
        viewModel.onEvent(ImageBrowserEvent.ConfirmSelection)

        // The takeIf result is only a non-null marker that the deferred has completed, so the
        // runBlocking await below does not block.
        await { picked.takeIf { it.isCompleted } }
        assertEquals(ImageBrowserEffect.ConfirmSelections(arrayListOf(shown[1].path, shown[0].path)), runBlocking { picked.await() })
        media.shutdown()
    }
}
