/*
 * Shows a list of four kinds of message in a RecyclerView, with an optional loading row after the
 * last message. ListAdapter with ItemDiffCallback holds the messages, and setLoadState decides
 * whether one extra row follows them. getItemCount, getItemViewType and onBindViewHolder all treat
 * the index just past the last message as that row. getItemViewType maps each row to a type from 0
 * to 4, onCreateViewHolder builds an ItemViewHolder with the matching binding and delegate, and
 * onBindViewHolder hands the message to that delegate. The footer must be changed only through
 * setLoadState so that RecyclerView gets the matching insert, remove or change notice.
 */
package com.raldator.androidapp.presentation.messages

import views.ViewFinder

import databinding.ImageBinding
import databinding.LoadingBinding
import databinding.MessageTextBinding
import databinding.MessageDetailBinding
import databinding.MessageFullBinding

import app.model.Result

import com.raldator.androidapp.presentation.messages.Message as MessageEntityView
import com.raldator.androidapp.presentation.messages.MessageDelegate as MessageHolder

import app.presentation.common.ItemDiffCallback

import app.list.ItemBinder
import app.list.ItemAction
import app.list.HolderCallback
import app.list.ItemViewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Each delegate is fixed to one view type: text for type 0 and for the fallback, image for 1,
 * video for 2 and video request for 3. Every holder keeps the delegate it was created with.
 */
class MessageListAdapter(
    private val textHolder: MessageHolder.TextDelegate,
    private val imageHolder: MessageHolder.ImageDelegate,
    private val detailHolder: MessageHolder.VideoDelegate,
    private val actionHolder: MessageHolder.VideoRequestDelegate
) : ListAdapter<MessageEntityView, RecyclerView.ViewHolder>(ItemDiffCallback<MessageEntityView>()) {

    /**
     * Last state given to setLoadState; null before the first call or after null is passed, and
     * null means no footer.
     */
    private var loadState: Result<Unit>? = null

    /**
     * True only for Result.Success, so any other Result or null hides the footer row. The footer's
     * presence and the row count both follow this one check.
     */
    private val hasLoadingFooter get() = loadState is Result.Success

    /**
     * Delegate for the footer row, type 4; unlike the other delegates it is not passed in.
     */
    private val loadingHolder = MessageHolder.LoadingDelegate

    /**
     * Compares footer presence before and after the update and sends RecyclerView at most one
     * notice. With 5 messages, going from null to Success inserts at 5, and going from Success
     * back to null removes at 5. Going between two unequal Success values keeps the footer and
     * refreshes it at itemCount - 1, which is 5. Any other change sends nothing.
     */
    fun setLoadState(newState: Result<Unit>?) {
        val hadFooter = hasLoadingFooter
        val previousState = loadState
        loadState = newState
        val hasFooter = hasLoadingFooter
        if (hadFooter != hasFooter) {
            if (hadFooter) {
                // super.getItemCount() is the message count alone, which is the index the footer
                // held, because the footer always sits right after the last message.
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        } else if (hasFooter && previousState != newState) {
            // States are compared with !=, so passing an equal Success value again does not rebind
            // the footer.
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * Adds one row for the footer to the message count from ListAdapter; with no messages and a
     * footer shown this returns 1.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + if (hasLoadingFooter) 1 else 0
    }

    /**
     * The footer check comes first because the last index has no message when the footer is shown,
     * and getItem there would be out of range.
     */
    override fun getItemViewType(position: Int): Int {
        if (hasLoadingFooter && position == itemCount - 1) {
            return 4
        } else {
            // The when has no else and is returned as a value, so it must cover every Message
            // subtype. A new subtype needs a new number here, and onCreateViewHolder sends any
            // number it does not list to the text layout.
            return when (getItem(position)) {
                is MessageEntityView.TextMessage -> 0
                is MessageEntityView.ImageMessage -> 1
                is MessageEntityView.VideoMessage -> 2
                is MessageEntityView.VideoRequestMessage -> 3
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder made by onCreateViewHolder is an ItemViewHolder, so this cast holds, and it
        // makes binder and binding reachable below.
        holder as ItemViewHolder<*, *>
        // The loading footer has no item behind it
        if (currentList.isNotEmpty() && (!hasLoadingFooter || currentList.size != position)) {
            // Reached only for message rows: with 5 messages and a footer, position 5 fails the
            // size check and stays unbound, and with no messages nothing is bound even when a
            // footer is shown.
            val item = getItem(position)
            if (item != null) {
                holder.bindingAdapterPosition
                val binder = holder.binder
                val binding = holder.binding
                // An ItemBinder gets the context, the binding, the message and a HolderCallback
                // around this holder. An ItemAction only runs perform, without the message, and
                // any other binder leaves the row as created. The cast to
                // ItemBinder<MessageEntityView, ViewBinding> is unchecked, so it relies on each
                // delegate matching the binding it was paired with in onCreateViewHolder.
                when (binder) {
                    is ItemBinder<*, *> -> (binder as ItemBinder<MessageEntityView, ViewBinding>).bind(binding.root.context, binding, item, HolderCallback(holder))
                    is ItemAction<*, *> -> binder.perform()
                }
            }
        }
    }

    /**
     * Each type builds its binding, pairs it with one delegate and passes the current itemCount as
     * position. Types 1 to 3 inflate a layout by resource id and look up each required child with
     * ViewFinder.findChildViewById. A missing child throws a NullPointerException naming its id,
     * so a layout that lacks a child fails here, when the row is created, not later while binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            0 -> {
                // Type 0 uses the generated inflate of MessageTextBinding, which does its own
                // child lookups.
                return ItemViewHolder(
                    binding = MessageTextBinding.inflate(inflater, parent, false),
                    binder = textHolder,
                    position = itemCount
                )
            }
            1 -> {
                // Image row: a LinearLayout root with one ImageFilterView and two TextViews,
                // passed to ImageBinding in that order.
                val view = inflater.inflate(2131558548, parent, false)
                val imageView = ViewFinder.findChildViewById(2131362322, view) as ImageFilterView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362322))
                val textView1 = ViewFinder.findChildViewById(2131362772, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362772))
                val textView2 = ViewFinder.findChildViewById(2131362779, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362779))
                return ItemViewHolder(
                    binding = ImageBinding(view as LinearLayout, imageView, textView1, textView2),
                    binder = imageHolder,
                    position = itemCount
                )
            }
            2 -> {
                val view = inflater.inflate(2131558551, parent, false)
                // This child must exist, but only its presence is checked and it is not kept.
                if (ViewFinder.findChildViewById(2131362331, view) as ImageView? == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362331))
                }
                val imageView = ViewFinder.findChildViewById(2131362343, view) as ImageFilterView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362343))
                val textView1 = ViewFinder.findChildViewById(2131362772, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362772))
                val textView2 = ViewFinder.findChildViewById(2131362773, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362773))
                val textView3 = ViewFinder.findChildViewById(2131362779, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362779))
                val textView4 = ViewFinder.findChildViewById(2131362806, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362806))
                val textView5 = ViewFinder.findChildViewById(2131362831, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362831))
                // Binding arguments follow the lookup order above: the root, the image, then the
                // five text views.
                return ItemViewHolder(
                    binding = MessageDetailBinding(
                        view as LinearLayout, imageView, textView1, textView2, textView3, textView4, textView5
                    ),
                    binder = detailHolder,
                    position = itemCount
                )
            }
            3 -> {
                // Video request row: a ConstraintLayout root with a Button, a LinearLayout, an
                // untyped child view and fourteen TextViews, all passed to MessageFullBinding.
                val view = inflater.inflate(2131558552, parent, false)
                val button = ViewFinder.findChildViewById(2131362022, view) as Button?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362022))
                val layout = ViewFinder.findChildViewById(2131362090, view) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362090))
                val childView = ViewFinder.findChildViewById(2131362271, view)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362271))
                val textView1 = ViewFinder.findChildViewById(2131362772, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362772))
                val textView2 = ViewFinder.findChildViewById(2131362774, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362774))
                val textView3 = ViewFinder.findChildViewById(2131362775, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362775))
                val textView4 = ViewFinder.findChildViewById(2131362779, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362779))
                val textView5 = ViewFinder.findChildViewById(2131362797, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362797))
                val textView6 = ViewFinder.findChildViewById(2131362798, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362798))
                val textView7 = ViewFinder.findChildViewById(2131362829, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362829))
                val textView8 = ViewFinder.findChildViewById(2131362833, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362833))
                val textView9 = ViewFinder.findChildViewById(2131362834, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362834))
                // Checked for presence only, like the extra child in the video row, and not passed
                // to MessageFullBinding.
                if (ViewFinder.findChildViewById(2131362838, view) as TextView? == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362838))
                }
                val textView10 = ViewFinder.findChildViewById(2131362849, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362849))
                val textView11 = ViewFinder.findChildViewById(2131362850, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362850))
                val textView12 = ViewFinder.findChildViewById(2131362853, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362853))
                val textView13 = ViewFinder.findChildViewById(2131362856, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362856))
                val textView14 = ViewFinder.findChildViewById(2131362857, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362857))
                return ItemViewHolder(
                    binding = MessageFullBinding(
                        view as ConstraintLayout, button, layout, childView,
                        textView1, textView2, textView3, textView4, textView5, textView6, textView7,
                        textView8, textView9, textView10, textView11, textView12, textView13, textView14
                    ),
                    binder = actionHolder,
                    position = itemCount
                )
            }
            4 -> {
                // Footer row: the root alone forms the LoadingBinding, and no children are looked
                // up.
                val view = inflater.inflate(2131558549, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                return ItemViewHolder(
                    binding = LoadingBinding(view as LinearLayout),
                    binder = loadingHolder,
                    position = itemCount
                )
            }
            else -> {
                // Any view type outside 0 to 4 gets a text row bound by the text delegate, the
                // same as type 0.
                return ItemViewHolder(
                    binding = MessageTextBinding.inflate(inflater, parent, false),
                    binder = textHolder,
                    position = itemCount
                )
            }
        }
    }
}
