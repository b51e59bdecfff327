/*
 * Converts raw repair order records into two shapes: a stored RepairOrderEntity and a lighter
 * RepairOrderSimplified. The nested customer's name, phone and email are flattened in both, and a
 * missing customer gives empty strings. Missing customer and advisor ids become 0. The simplified
 * form also turns the mpiState text into a RepairOrderState enum, while the entity keeps the raw
 * string.
 */
package app.mapper

import app.entity.RepairOrderEntity
import com.raldator.androidapp.data.raw.RepairOrderRaw
import com.raldator.androidapp.domain.entity.RepairOrderSimplified
import com.raldator.androidapp.domain.entity.RepairOrderState

internal object RepairOrderUtils {
    /**
     * Intro and outro video and thumbnail URLs default to "" when absent, and status and mpiState
     * are stored unparsed.
     */
    fun toRepairOrderDto(repairOrderRaw: RepairOrderRaw) = with(repairOrderRaw) {
        RepairOrderEntity(
            id = id,
            repairOrderNumber = repairOrderNumber,
            customerId = customerId ?: 0,
            customerName = customerRaw?.name ?: "",
            customerPhone = customerRaw?.telephone ?: "",
            customerEmail = customerRaw?.email ?: "",
            dateOpened = dateOpened,
            franchiseId = franchiseId,
            serviceAdvisorId = serviceAdvisorId ?: 0,
            status = status,
            mpiState = mpiState,
            introVideoUrl = intro ?: "",
            outroVideoUrl = outro ?: "",
            introThumbUrl = introThumbnail ?: "",
            outroThumbUrl = outroThumbnail ?: "",
        )
    }

    /**
     * Only the fields needed for listing are kept; the video URLs, status and franchiseId are
     * dropped.
     */
    fun toRepairOrderSimplified(repairOrder: RepairOrderRaw) = RepairOrderSimplified(
        id = repairOrder.id,
        repairOrderNumber = repairOrder.repairOrderNumber,
        openedDate = repairOrder.dateOpened,
        state = parseRepairOrderState(repairOrder.mpiState),
        customerId = repairOrder.customerId ?: 0,
        customerName = repairOrder.customerRaw?.name ?: "",
        customerEmail = repairOrder.customerRaw?.email ?: "",
        customerPhone = repairOrder.customerRaw?.telephone ?: "",
        serviceAdvisorId = repairOrder.serviceAdvisorId ?: 0,
    )

    /**
     * Matching is exact, so "Completed" or an empty string gives OTHER.
     */
    fun parseRepairOrderState(mpiState: String): RepairOrderState {
        return when (mpiState) {
            "not_started" -> RepairOrderState.NOT_STARTED
            "in_progress" -> RepairOrderState.IN_PROGRESS
            "completed" -> RepairOrderState.COMPLETED
            else -> RepairOrderState.OTHER
        }
    }
}
