/*
 * Binds one PagingLoadStateAdapter holder, made without a RecyclerView, first with an error state
 * and then with a loading state, and checks which views each state shows.
 */
package app.presentation.common

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.paging.LoadState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The paged lists' footer (the videos list's among them): a failed page shows its error and a retry, a loading one the progress. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PagingLoadStateAdapterTest {

    @Test
    fun aFailedPageShowsItsErrorAndRetriesItWhileALoadingPageShowsProgress() {
        var retries = 0
        val adapter = PagingLoadStateAdapter { retries++ }
        val failed = LoadState.Error(Exception("Something went wrong"))
        // The load state is passed where a view type would normally be; the same holder is reused
        // for both binds, so the second bind must hide what the first one showed.
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), failed)

        adapter.onBindViewHolder(holder, failed)
        assertEquals(View.VISIBLE, holder.binding.retryButton.visibility)
        // The error text is the exception's message.
        assertEquals("Something went wrong", holder.binding.errorMsg.text.toString())
        assertEquals(View.GONE, holder.binding.progressBar.visibility)
        // A retry click calls the lambda given to the constructor once.
        holder.binding.retryButton.performClick()
        assertEquals(1, retries)

        adapter.onBindViewHolder(holder, LoadState.Loading)
        assertEquals(View.VISIBLE, holder.binding.progressBar.visibility)
        assertEquals(View.GONE, holder.binding.retryButton.visibility)
        assertEquals(View.GONE, holder.binding.errorMsg.visibility)
    }
}
