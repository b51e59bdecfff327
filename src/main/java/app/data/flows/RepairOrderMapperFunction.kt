/*
 * A plain function object turning a RepairOrderResponse into a nullable RepairOrderSimplified by
 * passing its repairOrder to RepairOrderUtils.toRepairOrderSimplified.
 */
package app.data.flows

import app.mapper.RepairOrderUtils
import com.raldator.androidapp.domain.entity.RepairOrderSimplified
import com.raldator.androidapp.data.raw.RepairOrderResponse

class RepairOrderMapperFunction : Function1<RepairOrderResponse, RepairOrderSimplified?> {
    override fun invoke(it: RepairOrderResponse): RepairOrderSimplified? =
        RepairOrderUtils.toRepairOrderSimplified(it.repairOrder)
}
