package app.usecase

/**
 * The send-video form's fields for a video already on the server (videoId).
 */
data class UpdateVideoUseCaseParams(
    val videoId: String,
    val videoName: String,
    val messageType: String,
    val videoLanguage: String,
    val customerName: String,
    val customerEmail: String,
    val customerPhone: String,
    val vehicleId: Long,
    val serviceAdvisorId: Long,
    val repairOrderId: Long,
    val isShared: Boolean,
)
