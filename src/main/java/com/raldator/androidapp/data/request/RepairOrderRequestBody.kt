/*
 * Pairs a required non-null advisor id with six nullable strings for multiclip resolution,
 * orientation, intro, outro and their thumbnails.
 */
package com.raldator.androidapp.data.request

data class RepairOrderRequestBody(
    val service_advisor_id: Long,
    val multiclip_resolution: String?,
    val multiclip_orientation: String?,
    val intro: String?,
    val outro: String?,
    val intro_thumbnail: String?,
    val outro_thumbnail: String?
)
