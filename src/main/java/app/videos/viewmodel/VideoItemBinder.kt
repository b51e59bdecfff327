/*
 * Binds one VideoViewEntity into a FieldTag row of a list. It fills texts, icons and visibilities
 * from the entity, then wires click listeners that receive this binder, whose public fields are
 * the handlers passed to the constructor, together with the entity, the customer id or the
 * context. Each bind sets every view it touches in both branches, including clearing the status
 * image and the customer click listener. A recycled row therefore keeps nothing from its previous
 * item.
 */
package app.videos.viewmodel

import android.content.Context
import androidx.annotation.DrawableRes
import app.list.HolderCallback
import app.list.ItemBinder
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.VideoStatus
import com.raldator.androidapp.util.RelativeDateFormatter
import databinding.FieldTag
import display.DisplayUtils
import text.StringUtils

internal class VideoItemBinder(
    val videoUrlTimeHandler: VideoUrlTimeHandler,
    val videoIdFlagHandler: VideoIdFlagHandler,
    val videoSendHandler: VideoSendHandler,
    val videoIdHandler: VideoIdHandler,
    val videoIdToggleHandler: VideoIdToggleHandler,
    val customerOpenHandler: CustomerOpenHandler,
    val whatsAppShareHandler: WhatsAppShareHandler,
    val videoSelectHandler: VideoSelectHandler,
    val videoShareHandler: VideoShareHandler,
    val clipboardCopyHandler: ClipboardCopyHandler
) : ItemBinder<VideoViewEntity, FieldTag> {

    override fun bind(context: Context, binding: FieldTag, item: VideoViewEntity, view: HolderCallback) {
        val tag = binding
        val entity = item

        // A new formatter is built from the given context on every bind, so relative dates follow
        // that context.
        val dateFormatter = RelativeDateFormatter(context)

        tag.nameText.setText(entity.name)
        tag.statusText.setText(entity.statusStr)
        val relativeDate = dateFormatter.formatRelative(entity.createdAt)
        tag.dateText.setText(relativeDate)

        val favoriteIcon = if (entity.isFavorite) {
            R.drawable.ic_star_filled
        } else {
            R.drawable.ic_star_outline
        }
        val favoriteIconView = tag.favoriteIcon
        favoriteIconView.setImageResource(favoriteIcon)

        val statusIcon = statusIconRes(entity.status)
        // Statuses without an icon clear the status image.
        if (statusIcon != null) {
            val resId = statusIcon
            tag.statusIcon.setImageResource(resId)
        } else {
            tag.statusIcon.setImageDrawable(null)
        }
        val thumbnailView = tag.thumbnail
        DisplayUtils.loadImage(thumbnailView, entity.thumbUrl)
        val sharedIconView = tag.sharedIcon
        // 0 and 8 are View.VISIBLE and View.GONE, so the shared badge is shown only when isShared
        // is true.
        sharedIconView.setVisibility(if (entity.isShared) 0 else 8)
        val actionView = tag.actionView
        // The action view is hidden while the video is in progress and shown otherwise.
        actionView.setVisibility(if (!entity.isInProgress) 0 else 8)

        val customerNameString = entity.customerName
        val customerId = entity.customerId

        // The customer label needs both a non-empty name and a known id. A non-empty name with a
        // null id, or a known id with an empty name, falls back to the guest label.
        val labelText = if (!StringUtils.isEmpty(customerNameString) && customerId != null) {
            R.string.customer_label
        } else {
            R.string.guest_video_label
        }
        val customerLabelView = tag.customerLabel
        customerLabelView.setText(labelText)

        // With a null id the name text is blanked even if a name exists. With a known id, the name
        // is set as it is, even when it is empty.
        val customerName = if (customerId != null) customerNameString else ""
        val customerNameView = tag.customerNameText
        customerNameView.setText(customerName)

        // The view count is passed as the format argument of the view_count string resource.
        val viewCountText = context.getString(R.string.view_count, entity.viewCount)
        val viewCountView = tag.viewCountText
        viewCountView.setText(viewCountText)

        thumbnailView.setOnClickListener(ThumbnailClickListener(this, entity))

        favoriteIconView.setOnClickListener(FavoriteIconClickListener(this, entity))

        // Without a customer id the old listener is removed, so a reused row cannot open the
        // previous item's customer.
        if (customerId != null) {
            customerNameView.setOnClickListener(CustomerClickListener(this, customerId))
        } else {
            customerNameView.setOnClickListener(null)
        }
        actionView.setOnClickListener(ActionClickListener(this, context, entity))
    }

    /**
     * Maps a status to its drawable. A null status, or any status not listed, reaches else and
     * yields null.
     */
    @DrawableRes
    private fun statusIconRes(status: VideoStatus?): Int? =
        when (status) {
            VideoStatus.PROCESSING -> R.drawable.ic_clock_video_status
            VideoStatus.ERROR -> R.drawable.ic_error_status
            VideoStatus.DISCARDED -> R.drawable.ic_close_status
            VideoStatus.CALLBACK -> R.drawable.ic_phone_status
            VideoStatus.DELIVERED -> R.drawable.ic_check_filled_status
            VideoStatus.SOLD -> R.drawable.ic_hand_up_finger_status
            VideoStatus.FACEBOOK -> R.drawable.ic_facebook
            VideoStatus.INSTAGRAM -> R.drawable.ic_instagram
            VideoStatus.YOUTUBE -> R.drawable.ic_youtube_status
            VideoStatus.PENDING -> R.drawable.ic_empty_circle_status
            VideoStatus.VIEWED -> R.drawable.ic_two_bubble_status
            VideoStatus.PENDING_REVIEW -> R.drawable.ic_face_two_bubble_status
            VideoStatus.BOUNCED -> R.drawable.ic_bounce_status
            else -> null
        }
}
