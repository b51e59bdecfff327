/*
 * Carries the details for one recording as a Parcelable. Every field has a default, so
 * RecordVideoInfo() builds an empty NEW_VIDEO value with the OUTRO repair order video type. The
 * type field picks one of five cases.
 */
package com.raldator.androidapp.presentation.record

import android.os.Parcelable
import com.raldator.androidapp.domain.entity.RepairOrderVideoType
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecordVideoInfo(
    val videoName: String = "",
    val messageType: String = "",

    val customerId: Long = 0L,
    val customerName: String = "",
    val customerEmail: String = "",
    val customerPhone: String = "",
    val vehicleId: Long = 0L,
    val vehicleStockNumber: String = "",
    val vehicleName: String = "",
    val repairOrderId: Long = 0L,
    val repairOrderVideoType: RepairOrderVideoType = RepairOrderVideoType.OUTRO,
    val type: Type = Type.NEW_VIDEO,
) : Parcelable {
    enum class Type {
        NEW_VIDEO,
        TO_CLIENT,
        FROM_REQUEST,
        FROM_REPAIR_ORDER,
        TO_MPI_LINE,
    }
}
