package app.videos.viewmodel

import android.view.View
import com.raldator.androidapp.domain.entity.VideosListFilter
import com.raldator.androidapp.presentation.videos.VideosFragment
import com.raldator.androidapp.presentation.videos.VideosListEvent

/**
 * The empty list's button, chosen by kind: kind 0 (no videos at all) opens the recorder for a new
 * video. Other kinds do nothing.
 */
internal class VideosFragmentClickListener(
    private val fragment: VideosFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.viewModel.onEvent(VideosListEvent.NavigateToRecordVideo)
            else -> Unit
        }
    }
}

/** The empty list's "clear filter" button: the list goes back to all videos. */
internal class FilteredEmptyStateClickListener(
    private val fragment: VideosFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.onEvent(VideosListEvent.Filter(VideosListFilter.ALL))
    }
}
