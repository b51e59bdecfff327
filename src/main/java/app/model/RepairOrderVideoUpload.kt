/*
 * Value tying an upload id and video type to a repair order id.
 */
package app.model

import com.raldator.androidapp.domain.entity.RepairOrderVideoType

data class RepairOrderVideoUpload(
    val uploadId: Long,
    val type: RepairOrderVideoType,
    val repairOrderId: Long
)
