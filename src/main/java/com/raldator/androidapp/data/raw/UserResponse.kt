/*
 * Wraps the user record delivered under the user key.
 */
package com.raldator.androidapp.data.raw

import com.squareup.moshi.Json

class UserResponse(
    @Json(name = "user") val userRaw: UserRaw
)
