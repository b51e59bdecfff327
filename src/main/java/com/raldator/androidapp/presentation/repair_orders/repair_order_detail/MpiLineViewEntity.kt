/*
 * Models the rows of the MPI line list as either a category header or an item row, each with a
 * Long id used for diffing and stable ids. The class is sealed, so the adapter's when over entity
 * types needs no else branch.
 */
package com.raldator.androidapp.presentation.repair_orders.repair_order_detail

import com.raldator.androidapp.domain.entity.MpiLine
import app.list.Identifiable

sealed class MpiLineViewEntity : Identifiable<Long> {
    data class Header(val category: String) : MpiLineViewEntity() {
        // category text should be unique
        override val id = category.hashCode().toLong()
    }

    data class Item(override val id: Long,
                    val name: String,
                    val workType: MpiLine.WorkType,
                    val isVideoRecorded: Boolean,
                    val isCommented: Boolean,
                    val isLoading: Boolean,
                    val error: Boolean,
                    val videoUploadProgress: Int,
                    val isEnabled: Boolean) : MpiLineViewEntity()
}
