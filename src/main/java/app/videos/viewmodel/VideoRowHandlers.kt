package app.videos.viewmodel

import com.raldator.androidapp.presentation.videos.VideosFragment
import com.raldator.androidapp.presentation.videos.VideosListEvent

/** The row menu's "send": the video is sent again from the send-video form. */
internal class VideoSendHandler(
    private val fragment: VideosFragment,
) : (Any?) -> Unit {
    override operator fun invoke(item: Any?) {
        fragment.viewModel.onEvent(VideosListEvent.SendVideo(item as String))
    }
}

/** A tap on the row's customer name opens that customer's messages. */
internal class CustomerOpenHandler(
    private val fragment: VideosFragment,
) : (Long) -> Unit {
    override operator fun invoke(customerId: Long) {
        fragment.viewModel.onEvent(VideosListEvent.NavigateToCustomer(customerId))
    }
}
