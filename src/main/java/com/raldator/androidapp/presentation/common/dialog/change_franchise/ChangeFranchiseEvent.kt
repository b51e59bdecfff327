/*
 * Events the franchise-change dialog sends: choose a franchise by id, or dismiss.
 */
package com.raldator.androidapp.presentation.common.dialog.change_franchise

sealed class ChangeFranchiseEvent {

    data class ChangeFranchise(val franchiseId: Long): ChangeFranchiseEvent()

    data object Dismiss : ChangeFranchiseEvent()
}
