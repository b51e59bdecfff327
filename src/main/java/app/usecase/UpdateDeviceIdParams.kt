/*
 * Groups a user id and an access token into one parameter object.
 */
package app.usecase

data class UpdateDeviceIdParams(
    val userId: Long,
    val accessToken: String
)
