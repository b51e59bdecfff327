package app.franchise

import com.raldator.androidapp.presentation.common.dialog.change_franchise.ChangeFranchiseDialog

/**
 * The change-franchise dialog's state: the user's franchises, and whether a change is running.
 */
data class FranchiseUiState(
    val isLoading: Boolean = false,
    val franchises: List<FranchiseViewEntity> = emptyList(),
) {
    /** Shows the franchises in the dialog's list. */
    fun showFranchise(dialog: ChangeFranchiseDialog) {
        dialog.adapter.submitList(franchises)
    }
}
