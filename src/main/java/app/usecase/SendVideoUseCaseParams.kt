/*
 * Holds the fields SendVideoUseCase forwards to the repository; only language may be null, and it
 * is sent as an empty string.
 */
package app.usecase

data class SendVideoUseCaseParams (

    val videoName: String,
    val videoKey: String,
    val videoThumbUrl: String,
    val messageType: String,
    val language: String?,
    val customerName: String,
    val customerEmail: String,
    val customerPhoneNumber: String,
    val vehicleId: Long,
    val serviceAdvisorId: Long,
    val repairOrderId: Long,

    val shared: Boolean
) {
}
