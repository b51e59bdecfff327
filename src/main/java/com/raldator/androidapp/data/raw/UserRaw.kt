/*
 * Describes a user as delivered in JSON, with snake_case keys renamed through Moshi @Json. It
 * covers identity, contact details, franchises, video settings, weekly video counts and linked
 * service advisors.
 */
package com.raldator.androidapp.data.raw

import com.squareup.moshi.Json

/**
 * serviceAdvisorList may be null rather than empty. multiFactorAuthentication declares false as
 * its default for payloads that omit the key.
 */
class UserRaw(
    val id: Long,
    val admin: Boolean?,
    @Json(name = "device_id") val deviceId: String?,
    val email: String,
    @Json(name = "first_name") val firstName: String,
    @Json(name = "franchises") val franchiseList: List<FranchiseRaw>,
    @Json(name = "home_screen_text") val homeScreenText: String,
    @Json(name = "last_name") val lastName: String,
    @Json(name = "mobile_login_token") val mobileLoginToken: String?,
    val os: String,
    val telephone: String?,
    @Json(name = "user_type") val userType: String,
    @Json(name = "vid_cat") val vidCat: String,
    @Json(name = "vid_type") val vidType: List<String>,
    @Json(name = "videos_this_week") val videosThisWeek: Int,
    @Json(name = "weekly_target") val weeklyTarget: Int,
    @Json(name = "user_service_advisors") val serviceAdvisorList: List<ServiceAdvisor>?,
    @Json(name = "multi_factor_authentication") val multiFactorAuthentication: Boolean = false,
)
