package app.usecase

import com.raldator.androidapp.domain.entity.SendVideoInfo

/**
 * Plain holder with no checks; every field must be given and none may be null.
 */
class SendVideoParams(
    val sendVideoInfo: SendVideoInfo,
    val name: String,
    val sentAt: Long,
    val messageType: String,
    val caption: String,
    val mediaId: Long,
    val customerName: String,
    val customerEmail: String,
    val customerPhoneNumber: String,
    val customerId: Long,
    val franchiseId: Long,
    val timestamp: Long,
    val isGroup: Boolean
)
