/*
 * Two user choices a dialog can report: cancel or confirm.
 */
package com.raldator.androidapp.presentation.repair_orders.duplicate_repair_order

sealed class DialogEvent {

    object Cancel : DialogEvent()

    object Confirm : DialogEvent()

}
