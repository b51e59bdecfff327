/*
 * Maps a service advisor's id and the full_name key from JSON.
 */
package com.raldator.androidapp.data.raw

import com.squareup.moshi.Json

class ServiceAdvisor (
    val id: Long,
    @Json(name="full_name") val fullName: String,
)
