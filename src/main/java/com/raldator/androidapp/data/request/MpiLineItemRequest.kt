/*
 * Describes one line item by name and category, with four nullable text fields that may be left
 * unset.
 */
package com.raldator.androidapp.data.request

data class MpiLineItemRequest(
    val name: String,
    val category: String,
    val work_type: String?,
    val comments: String?,
    val multiclip_keys: String?,
    val video_thumbnail: String?
)
