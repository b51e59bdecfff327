/*
 * Turns a failure into a ShowErrorEvent on the view model's effect channel, with empty text when
 * the exception has no message.
 */
package com.raldator.androidapp.presentation.repair_orders.repair_order_detail

internal class SendIntroOutroVideoErrorAction(private val viewModel: RepairOrderDetailViewModel) {
    suspend operator fun invoke(error: Exception, unit: Unit, @Suppress("UNUSED_PARAMETER") event: Boolean) {
        viewModel.effectChannel.send(RepairOrderDetailEvent.ShowErrorEvent(error.message.orEmpty()))
    }
}
