/*
 * One-off effects the browser view model emits to the screen: an error message, or the repair
 * order the user picked.
 */
package com.raldator.androidapp.presentation.browsers.repair_order

import com.raldator.androidapp.domain.entity.RepairOrderSimplified

sealed class RepairOrderBrowserEffect {
    data class ShowError(val message: String) : RepairOrderBrowserEffect()
    class ShowRepairOrder(val repairOrder: RepairOrderSimplified) : RepairOrderBrowserEffect()
}
