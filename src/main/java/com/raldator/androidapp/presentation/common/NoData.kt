/*
 * Pairs each empty-state case with an illustration and a message resource for screens that have
 * nothing to list.
 */
package com.raldator.androidapp.presentation.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.raldator.androidapp.R

internal enum class NoData(@DrawableRes val drawableRes: Int, @StringRes val stringRes: Int) {
    CUSTOMER(
        R.drawable.ic_customers_72,
        R.string.no_customer_s_yet
    ),
    VIDEOS(
        R.drawable.ic_video_72,
        R.string.no_video_s_yet
    ),
    UPLOADS(
        R.drawable.ic_upload_72,
        R.string.no_uploaded_image_s_yet
    ),
    /**
     * Zero is never a valid resource id, so this entry and the two after it supply only a message.
     */
    REPAIR_ORDERS(
        0,
        R.string.no_repair_orders_yet
    ),
    NOT_MATCHING_FILTER(
        0,
        R.string.no_records_matching_filter
    ),
    NOT_MATCHING_SEARCH_KEY(
        0,
        R.string.no_records_matching_search_key
    )
}
