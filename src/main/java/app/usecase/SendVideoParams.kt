/*
 * Bundles a SendVideoInfo with name, language, message type, franchise and customer details,
 * repair order, vehicle and advisor ids, and a shared flag.
 */
package app.usecase

import com.raldator.androidapp.domain.entity.SendVideoInfo

class SendVideoParams(
    val videoInfo: SendVideoInfo,
    val videoName: String,
    val franchiseId: Long,
    val messageType: String,
    val videoLanguage: String,
    val customerId: Long,
    val customerName: String,
    val customerEmail: String,
    val customerPhone: String,
    val repairOrderId: Long,
    val vehicleId: Long,
    val serviceAdvisorId: Long,
    val isShared: Boolean
)
