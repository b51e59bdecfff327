/*
 * Binds chat message list items to their view bindings, with one delegate per kind: a loading
 * placeholder, text, image, video and video request messages. Each delegate's bind places the
 * content at the start or the end depending on whether the message is to me, and shows the date
 * and author only when the item asks for them. Text and video request bubbles take their
 * background and tint from the shared styleFor function. Click listeners are built with the
 * delegate itself, so they can reach the listener or handler the delegate holds.
 */
package com.raldator.androidapp.presentation.messages

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.binding.ItemBinding
import app.send_video.callbacks.ChangeFranchiseOrMessageHandler
import databinding.ImageBinding
import databinding.LoadingBinding
import databinding.MessageDetailBinding
import databinding.MessageFullBinding
import databinding.MessageTextBinding
import app.login.handlers.ViewClickHandler
import kotlin.jvm.internal.Ref
import app.list.HolderCallback
import app.list.ItemBinder
import tb.ImageClickAction
import tb.ImageClickListener
import tb.VideoClickAction
import tb.VideoClickListener
import tb.VideoRequestClickAction
import tb.VideoRequestPreDrawListener
import strings.StringUtils
import app.presentation.image.loadImage
import ui.tint

/**
 * The sealed hierarchy fixes each message subtype to its binding type, so a delegate can only bind
 * the item and layout it was declared for.
 */
sealed class MessageDelegate<ITEM : Message, BINDING : ItemBinding> : ItemBinder<ITEM, BINDING> {

    /**
     * Pairs a drawable resource with a color resource so that styleFor can return both from one
     * decision.
     */
    class BubbleStyle(@DrawableRes val backgroundRes: Int, @ColorRes val tintRes: Int)

    /**
     * A loading row has no data of its own; its layout is shown as is.
     */
    data object LoadingDelegate : MessageDelegate<Message, LoadingBinding>() {
        override fun bind(context: Context, binding: LoadingBinding, item: Message, callback: HolderCallback) {
            // Nothing to bind
        }
    }

    data object TextDelegate : MessageDelegate<Message.TextMessage, MessageTextBinding>() {
        override fun bind(context: Context, binding: MessageTextBinding, item: Message.TextMessage, callback: HolderCallback) {
            // Incoming messages sit at the start edge and outgoing ones at the end, which is
            // mirrored in right-to-left layouts.
            binding.container.gravity = if (item.toMe) Gravity.START else Gravity.END
            binding.date.text = item.date
            binding.date.visibility = if (item.showDate) View.VISIBLE else View.GONE

            // The cast throws if the bubble's layout params are not margin params, so the layout
            // must keep the bubble inside a parent that supplies margins.
            val parentLayoutParams = binding.bubble.layoutParams as ViewGroup.MarginLayoutParams
            val dimenTo: Int
            val dimenFrom: Int
            // Start and end margins swap with the message direction
            if (item.toMe) {
                dimenFrom = 2131165824
                dimenTo = 2131165823
            } else {
                dimenFrom = 2131165823
                dimenTo = 2131165824
            }
            // getDimension returns pixels as a float and toInt truncates it, so 12.7 px becomes a
            // 12 px margin.
            parentLayoutParams.marginStart = context.resources.getDimension(dimenFrom).toInt()
            parentLayoutParams.marginEnd = context.resources.getDimension(dimenTo).toInt()
            // Setting the params back on the view makes it lay out again with the new margins,
            // since changing the object alone may not.
            binding.bubble.layoutParams = parentLayoutParams

            binding.message.text = item.message
            binding.author.text = item.author
            // The author name is shown only on the item marked last.
            binding.author.visibility = if (item.last) View.VISIBLE else View.GONE

            val backgroundStyle = styleFor(item)

            // The overlay view and the tint chosen by styleFor both follow the item's overlay
            // state.
            binding.overlay.visibility = if (item.overlay) View.VISIBLE else View.GONE
            binding.bubble.setBackgroundResource(backgroundStyle.backgroundRes)
            tint(backgroundStyle.tintRes, binding.bubble)
        }
    }

    data class ImageDelegate(
        val onImageClick: ImageClickListener
    ) : MessageDelegate<Message.ImageMessage, ImageBinding>() {
        override fun bind(context: Context, binding: ImageBinding, item: Message.ImageMessage, callback: HolderCallback) {
            binding.container.gravity = if (item.toMe) Gravity.START else Gravity.END
            binding.date.text = item.date
            binding.date.visibility = if (item.showDate) View.VISIBLE else View.GONE

            // The image URL is also the transition name, so a shared element transition can match
            // this view to a screen showing the same URL.
            binding.image.loadImage(url = item.imageUrl)
            binding.image.transitionName = item.imageUrl

            binding.author.text = item.author
            binding.author.visibility = if (item.last) View.VISIBLE else View.GONE

            // The click action receives the delegate, the binding and the item, which gives it
            // access to onImageClick and the image view.
            binding.image.setOnClickListener(ImageClickAction(this, binding, item))
        }
    }

    data class VideoDelegate(
        val onVideoClick: VideoClickListener
    ) : MessageDelegate<Message.VideoMessage, MessageDetailBinding>() {
        override fun bind(context: Context, binding: MessageDetailBinding, item: Message.VideoMessage, callback: HolderCallback) {
            binding.container.gravity = if (item.toMe) Gravity.START else Gravity.END
            binding.date.text = item.date
            binding.date.visibility = if (item.showDate) View.VISIBLE else View.GONE

            // Thumbnail, name, category and status are bound as given, with no check for empty
            // values.
            binding.thumbnail.loadImage(url = item.thumbUrl)
            binding.name.text = item.name
            binding.category.text = item.category
            binding.status.text = item.status

            binding.author.text = item.author
            binding.author.visibility = if (item.last) View.VISIBLE else View.GONE
            binding.author.text = item.author
            binding.author.visibility = if (item.last) View.VISIBLE else View.GONE

            // Tapping the thumbnail hands the delegate and the item to the click action, which can
            // reach onVideoClick through the delegate.
            binding.thumbnail.setOnClickListener(VideoClickAction(this, item))
        }
    }

    data class VideoRequestDelegate(
        val onVideoRequestClick: ChangeFranchiseOrMessageHandler
    ) : MessageDelegate<Message.VideoRequestMessage, MessageFullBinding>() {

        /**
         * Unlike the other delegates, this one sets no container gravity; direction affects only
         * the bubble's margins.
         */
        override fun bind(context: Context, binding: MessageFullBinding, item: Message.VideoRequestMessage, callback: HolderCallback) {
            val dimenFrom: Int
            val dimenTo: Int
            // Start and end margins swap with the message direction
            if (item.toMe) {
                dimenFrom = 2131165824
                dimenTo = 2131165823
            } else {
                dimenFrom = 2131165823
                dimenTo = 2131165824
            }
            val parentLayoutParams = binding.bubble.layoutParams as ViewGroup.MarginLayoutParams
            parentLayoutParams.marginStart = context.resources.getDimension(dimenFrom).toInt()
            parentLayoutParams.marginEnd = context.resources.getDimension(dimenTo).toInt()
            binding.bubble.layoutParams = parentLayoutParams

            binding.date.text = item.date
            binding.date.visibility = if (item.showDate) View.VISIBLE else View.GONE

            // Each optional field hides both its row and its value when the text is blank, so an
            // empty field leaves no labelled gap.
            binding.vehicleOfInterestRow.visibility = if (StringUtils.isBlank(item.vehicleOfInterest)) View.GONE else View.VISIBLE
            binding.vehicleOfInterest.visibility = if (StringUtils.isBlank(item.vehicleOfInterest)) View.GONE else View.VISIBLE
            binding.vehicleOfInterest.text = item.vehicleOfInterest

            binding.commentsRow.visibility = if (StringUtils.isBlank(item.comments)) View.GONE else View.VISIBLE
            binding.comments.visibility = if (StringUtils.isBlank(item.comments)) View.GONE else View.VISIBLE
            binding.comments.text = item.comments

            binding.stockCodeRow.visibility = if (StringUtils.isBlank(item.stockCode)) View.GONE else View.VISIBLE
            binding.stockCode.visibility = if (StringUtils.isBlank(item.stockCode)) View.GONE else View.VISIBLE
            binding.stockCode.text = item.stockCode

            binding.vinRow.visibility = if (StringUtils.isBlank(item.vin)) View.GONE else View.VISIBLE
            binding.vin.visibility = if (StringUtils.isBlank(item.vin)) View.GONE else View.VISIBLE
            binding.vin.text = item.vin

            binding.leadSourceRow.visibility = if (StringUtils.isBlank(item.leadSource)) View.GONE else View.VISIBLE
            binding.leadSource.visibility = if (StringUtils.isBlank(item.leadSource)) View.GONE else View.VISIBLE
            binding.leadSource.text = item.leadSource

            // A sent request swaps the request button for the sent indicator, so the request can't
            // be made twice from this row.
            binding.requestButton.visibility = if (item.sent) View.GONE else View.VISIBLE
            binding.sentIndicator.visibility = if (item.sent) View.VISIBLE else View.GONE

            binding.author.text = item.author
            binding.author.visibility = if (item.last) View.VISIBLE else View.GONE

            val backgroundStyle = styleFor(item)

            binding.bubble.setBackgroundResource(backgroundStyle.backgroundRes)
            tint(backgroundStyle.tintRes, binding.bubble)

            // Holder for the pre-draw listener, also handed to the listener itself
            val preDrawListener = Ref.ObjectRef<ViewTreeObserver.OnPreDrawListener>()
            // The listener gets the holder rather than itself, because the element is assigned
            // only after the constructor returns.
            preDrawListener.element = VideoRequestPreDrawListener(binding, preDrawListener)
            // The info button's handler receives the binding and the constant 1.
            binding.infoButton.setOnClickListener(ViewClickHandler(1, binding))
            // The listener is registered only after the holder is filled, so any pre-draw callback
            // finds the element set.
            binding.comments.viewTreeObserver.addOnPreDrawListener(preDrawListener.element)

            // The request click gets the delegate and the holder callback, giving it access to
            // onVideoRequestClick and to the list's callback.
            binding.requestButton.setOnClickListener(VideoRequestClickAction(this, callback))
        }
    }

    companion object {
        // Picks the bubble background and tint from the message's position, direction and overlay state
        @JvmStatic
        fun styleFor(item: Message): BubbleStyle {
            // The branches are checked in order, so each later branch only sees items that missed
            // the earlier ones.
            val isLast = item.isLast()

            val backgroundRes: Int
            // The tint is the value of the when, and each branch also assigns backgroundRes, so
            // the val is set exactly once on every path.
            val tintRes = when {
                isLast && item.isToMe() -> {
                    backgroundRes = 2131231277
                    2131099708
                }
                // Last and not to me: its own background, with the tint depending on overlay.
                item.isLast() && !item.isToMe() -> {
                    backgroundRes = 2131231278
                    if (item.isOverlay()) 2131099709 else 2131099707
                }
                // Reached only when isLast is false, so in effect this branch takes messages that
                // are not last and not to me. For example, a not last outgoing message with
                // overlay set gets the shared background and the overlay tint.
                item.isLast() || !item.isToMe() -> {
                    backgroundRes = 2131231276
                    if (item.isOverlay()) 2131099709 else 2131099707
                }
                else -> {
                    backgroundRes = 2131231276
                    2131099708
                }
            }
            return BubbleStyle(backgroundRes, tintRes)
        }
    }
}
