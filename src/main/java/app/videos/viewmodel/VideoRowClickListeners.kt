/*
 * Click listeners for one video row. Each holds the row's binder and its VideoViewEntity (or a
 * customer id), and on a tap it forwards the entity's fields to one binder handler. The action
 * icon builds a VideoOptionsClickListener on every tap and hands it the tapped view.
 * VideoMenuItemListener turns the chosen menu item into the matching handler call.
 */
package app.videos.viewmodel

import android.content.Context
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.raldator.androidapp.R

/** A tap on the thumbnail plays the video. */
internal class ThumbnailClickListener(
    private val binder: VideoItemBinder,
    private val entity: VideoViewEntity,
) : View.OnClickListener {
    override fun onClick(view: View) {
        binder.videoUrlTimeHandler(entity.videoUrl, entity.videoDuration)
    }
}

/** The star turns the video's favourite flag over. */
internal class FavoriteIconClickListener(
    private val binder: VideoItemBinder,
    private val entity: VideoViewEntity,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Sends the opposite of the flag held by the entity this listener was built with; for
        // example, isFavorite true sends false.
        binder.videoIdFlagHandler(entity.id, !entity.isFavorite)
    }
}

/** A tap on the customer's name opens the customer's messages. */
internal class CustomerClickListener(
    private val binder: VideoItemBinder,
    private val customerId: Long,
) : View.OnClickListener {
    override fun onClick(view: View) {
        binder.customerOpenHandler(customerId)
    }
}

/** The row's action icon opens the video's menu (VideoOptionsClickListener). */
internal class ActionClickListener(
    private val binder: VideoItemBinder,
    private val context: Context,
    private val entity: VideoViewEntity,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A new options listener is made for each tap, so it always gets this listener's binder,
        // context and entity.
        VideoOptionsClickListener(binder, context, entity).onClick(view)
    }
}

/** The video menu's items: each string id that VideoOptionsClickListener adds runs its row action. */
internal class VideoMenuItemListener(
    private val binder: VideoItemBinder,
    private val entity: VideoViewEntity,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Item ids are string resource ids, so the menu must add its items with these same ids for
        // a branch to match.
        when (item.itemId) {
            R.string.label_show_video -> binder.videoUrlTimeHandler(entity.videoUrl, entity.videoDuration)
            // Share and unshare call the same toggle handler and differ only in the flag.
            R.string.label_share -> binder.videoIdToggleHandler(entity.id, true)
            R.string.label_unshare -> binder.videoIdToggleHandler(entity.id, false)
            R.string.label_duplicate -> binder.videoIdHandler(entity.id)
            R.string.label_send -> binder.videoSendHandler(entity.id)
            R.string.label_send_by_whatsapp ->
                binder.whatsAppShareHandler(entity.id, entity.customerPhoneNumber, entity.whatsAppMessage)
            R.string.label_post_to_social_media -> binder.videoSelectHandler(entity.id)
            R.string.label_save_video_on_device -> binder.videoShareHandler(entity.name, entity.videoUrl)
            R.string.label_copy_video_url -> binder.clipboardCopyHandler(entity.shorVideoUrl)
            else -> return false
        }
        // Only a matched branch reaches this line; true tells PopupMenu the click was handled,
        // while unknown ids return false above.
        return true
    }
}
