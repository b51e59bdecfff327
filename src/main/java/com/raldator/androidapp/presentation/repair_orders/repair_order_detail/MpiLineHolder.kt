/*
 * Fills the two row layouts of the MPI line list from view entities. The header variant only
 * writes the category title. The item variant derives a work-type label and two icon tints from
 * the entity, toggles the loading and error indicators, and attaches four click listeners that
 * pass the bound entity to the handlers supplied by the caller. Both variants implement
 * ItemBinder, so the adapter can call bind without knowing the concrete row type.
 */
package com.raldator.androidapp.presentation.repair_orders.repair_order_detail

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import callbacks.ItemWorkTypeClickListener
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.MpiLine
import databinding.ListItemHeaderBinding
import databinding.ListItemMpiLineBinding
import app.list.HolderCallback
import app.list.ItemBinder
import listeners.ErrorClickListener
import listeners.ItemDetailsClickListener
import listeners.ItemTitleClickListener

sealed class MpiLineHolder<ITEM: MpiLineViewEntity, BINDING: ViewBinding> : ItemBinder<ITEM, BINDING> {
    data object Header : MpiLineHolder<MpiLineViewEntity.Header, ListItemHeaderBinding>() {
        override fun bind(context: Context, binding: ListItemHeaderBinding, item: MpiLineViewEntity.Header, holder: HolderCallback) {
            binding.titleText.text = item.category
        }
    }

    data class Item(private val onItemTitleClick: ItemTitleClickListener,
                    private val onItemWorkTypeClick: ItemWorkTypeClickListener,
                    private val onErrorClick: ErrorClickListener,
                    private val onItemDetailsClick: ItemDetailsClickListener,
                    ) :
        MpiLineHolder<MpiLineViewEntity.Item, ListItemMpiLineBinding>() {
        override fun bind(context: Context, binding: ListItemMpiLineBinding, item: MpiLineViewEntity.Item, holder: HolderCallback) {
            // Destructuring follows the component order of MpiLineViewEntity.Item, so title
            // receives name and the leading id is skipped. Reordering the data class properties
            // would shift these values without a compile error wherever the types still match.
            val (_, title, workType, isVideoRecorded, isCommented, isLoading, error,
                videoUploadProgress, isEnabled,) = item

            // Used as an expression over the enum, so it must cover all four work types. A new
            // constant fails compilation here until it gets a label.
            val workTypeId = when (workType) {
                MpiLine.WorkType.NONE -> R.string.item_work_type_none
                MpiLine.WorkType.ATTENTION_RECOMMENDED -> R.string.item_work_type_attention_recommended
                MpiLine.WorkType.ATTENTION_REQUIRED -> R.string.item_work_type_attention_required
                MpiLine.WorkType.CHECKED_AND_OKAY -> R.string.item_work_type_checked_and_okay
            }

            // A recorded video takes precedence over the work type. For example, an
            // ATTENTION_REQUIRED line with a video uses mpi_video_recorded, and the same line
            // without a video uses mpi_video_attention_required.
            val isVideoRecordedColorId =
                if (isVideoRecorded)
                    R.color.mpi_video_recorded
                else if (workType == MpiLine.WorkType.ATTENTION_RECOMMENDED)
                    R.color.mpi_video_attention_recommended
                else if (workType == MpiLine.WorkType.ATTENTION_REQUIRED)
                    R.color.mpi_video_attention_required
                else
                    R.color.mpi_video_default

            val isCommentedColorId =
                if (isCommented)
                    R.color.mpi_comment_added
                else
                    R.color.mpi_comment_missing

            binding.apply {
                titleText.text = title
                workTypeText.setText(workTypeId)
                workTypeText.isEnabled = isEnabled

                commentIcon.run {
                    // isInvisible hides the icon but keeps its space in the layout. The errorIcon
                    // and progressIndicator below use isVisible instead, so they are removed from
                    // the layout when hidden.
                    isInvisible = isLoading || error
                    imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this.context, isCommentedColorId))
                }

                videoIcon.run {
                    isInvisible = isLoading || error
                    imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this.context, isVideoRecordedColorId))
                }

                errorIcon.isVisible = error
                progressIndicator.isVisible = isLoading
                progressIndicator.progress = videoUploadProgress
                progressIndicator.isIndeterminate = videoUploadProgress == 0   // show an indeterminate spinner only if it's 0%
                // Details stay disabled while isLoading is set and are re-enabled on the next bind
                // where it is false.
                detailsButton.isEnabled = !isLoading
            }

            // Listeners are reassigned on every bind. A recycled view therefore reports the entity
            // it shows now, not one it showed earlier.
            binding.titleText.setOnClickListener {
                onItemTitleClick(
                    mpiLineViewEntityItem = item,
                )
            }
            binding.workTypeText.setOnClickListener {
                onItemWorkTypeClick(
                    mpiLineViewEntityItem = item,
                )
            }
            binding.errorIcon.setOnClickListener {
                onErrorClick(
                    mpiLineViewEntityItem = item,
                )
            }
            binding.detailsButton.setOnClickListener {
                onItemDetailsClick(
                    mpiLineViewEntityItem = item,
                )
            }
        }
    }
}
