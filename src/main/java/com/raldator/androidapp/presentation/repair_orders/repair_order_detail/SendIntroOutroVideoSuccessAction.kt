/*
 * Sends IntroOutroVideoCreatedEvent on the view model's effect channel when called, ignoring both
 * the result and the boolean argument.
 */
package com.raldator.androidapp.presentation.repair_orders.repair_order_detail

internal class SendIntroOutroVideoSuccessAction(private val viewModel: RepairOrderDetailViewModel) {
    suspend operator fun invoke(result: Unit, @Suppress("UNUSED_PARAMETER") event: Boolean) {
        viewModel.effectChannel.send(RepairOrderDetailEvent.IntroOutroVideoCreatedEvent)
    }
}
