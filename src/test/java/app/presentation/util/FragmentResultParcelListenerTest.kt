/*
 * Checks that a FragmentResultParcelListener bound to the key "IMAGE" passes on only a parcelable
 * that is actually in the bundle. A bundle holding an ImageViewerResult must deliver exactly that
 * value to the callback.
 */
package app.presentation.util

import android.os.Bundle
import com.raldator.androidapp.presentation.common.ImageViewerResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FragmentResultParcelListenerTest {

    @Test
    fun deliversTheValueUnderItsKeyAndSkipsAMissingOne() {
        val received = mutableListOf<ImageViewerResult>()
        val listener = FragmentResultParcelListener("IMAGE", ImageViewerResult::class.java) { received += it }

        // An empty Bundle must not reach the callback, or the list would hold more than the one
        // element asserted below.
        listener("IMAGE", Bundle())
        listener("IMAGE", Bundle().apply { putParcelable("IMAGE", ImageViewerResult("https://img/1.jpg")) })

        assertEquals(listOf(ImageViewerResult("https://img/1.jpg")), received)
    }
}
