/*
 * On a click, builds and shows a popup menu of actions for one video, choosing the items from the
 * entity's flags and status. Menu clicks go to a VideoMenuItemListener built from the same binder
 * and entity.
 */
package app.videos.viewmodel

import android.content.Context
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.raldator.androidapp.R

internal class VideoOptionsClickListener(
  private val binder: VideoItemBinder,
  private val context: Context,
  private val entity: VideoViewEntity,
) : View.OnClickListener {
  override fun onClick(view: View) {
    val popup = PopupMenu(context, view)
    val items = mutableListOf(
      R.string.label_show_video,
    )

    // A video shared by another user gets only show, the optional save item, and copy URL. For
    // example, an own, unshared, "Pending" video with no other flags gets show, share, duplicate
    // and copy URL.
    if (!entity.sharedByOtherUser) {
      run {
        if (entity.isShared) {
          items.add(R.string.label_unshare)
        } else {
          items.add(R.string.label_share)
        }
        if (entity.statusStr == "Pending") {
          items.add(R.string.label_duplicate)
        } else if (entity.statusStr == "Bounced") {
          items.add(R.string.label_send)
        }
        if (entity.isWhatsAppEnabled) {
          items.add(R.string.label_send_by_whatsapp)
        }
        if (entity.isPostToSocialMediaEnabled) {
          items.add(R.string.label_post_to_social_media)
        }
      }
    }
    val isSaveToDeviceEnabled = entity.isSaveToDeviceEnabled
    if (isSaveToDeviceEnabled) {
      items.add(R.string.label_save_video_on_device)
    }
    items.add(R.string.label_copy_video_url)
    for (id in items) {
      // Each string resource id serves as both the item id and its title, so every item's id
      // equals its title resource.
      popup.menu.add(0, id, 0, id)
    }
    if (!isSaveToDeviceEnabled) {
      popup.menu.removeItem(R.string.label_save_video_on_device)
    }
    val handler = VideoMenuItemListener(binder, entity)
    popup.setOnMenuItemClickListener(handler)
    popup.show()
  }
}
