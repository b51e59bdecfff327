package tb

import android.view.View
import app.list.HolderCallback
import com.raldator.androidapp.domain.entity.ClipType
import com.raldator.androidapp.domain.entity.VideoPathInfo
import com.raldator.androidapp.presentation.messages.Message
import com.raldator.androidapp.presentation.messages.MessageDelegate
import databinding.ImageBinding

/** What the screen does with a tapped image message: the tapped view (for the shared-element transition) and the message. */
typealias ImageClickListener = (View, Message.ImageMessage) -> Unit

/** What the screen does with a tapped video message: the index to start at in the list of videos to play. */
typealias VideoClickListener = (Int, List<VideoPathInfo>) -> Unit

/** A tap on an image row's picture hands the picture's view and the bound message to the delegate's listener. */
class ImageClickAction(
    private val delegate: MessageDelegate.ImageDelegate,
    private val binding: ImageBinding,
    private val item: Message.ImageMessage,
) : View.OnClickListener {
    override fun onClick(view: View) {
        delegate.onImageClick(binding.image, item)
    }
}

/** A tap on a video row's thumbnail plays that one video, from the server's URL. */
class VideoClickAction(
    private val delegate: MessageDelegate.VideoDelegate,
    private val item: Message.VideoMessage,
) : View.OnClickListener {
    override fun onClick(view: View) {
        delegate.onVideoClick(0, listOf(VideoPathInfo(item.url, item.duration, ClipType.EXTERNAL)))
    }
}

/**
 * A tap on a video request's button hands the row's position to the delegate's listener; the
 * position is read at click time, so it follows the row when the list changes.
 */
class VideoRequestClickAction(
    private val delegate: MessageDelegate.VideoRequestDelegate,
    private val callback: HolderCallback,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = callback.holder.bindingAdapterPosition
        // A row that is being removed has no position; its tap is dropped.
        if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
            delegate.onVideoRequestClick(position)
        }
    }
}
