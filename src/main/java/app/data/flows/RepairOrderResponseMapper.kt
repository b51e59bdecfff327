/*
 * Maps a RepairOrderResponse to a nullable RepairOrderSimplified, delegating the repairOrder it
 * carries to RepairOrderUtils.toRepairOrderSimplified without further checks.
 */
package app.data.flows

import app.mapper.RepairOrderUtils
import com.raldator.androidapp.domain.entity.RepairOrderSimplified
import com.raldator.androidapp.data.raw.RepairOrderResponse

class RepairOrderResponseMapper : Function1<RepairOrderResponse, RepairOrderSimplified?> {
    override fun invoke(it: RepairOrderResponse): RepairOrderSimplified? =
        RepairOrderUtils.toRepairOrderSimplified(it.repairOrder)
}
