/*
 * Immutable snapshot of the MPI line screen, changed only by copy(), e.g. when UseCaseConfigurator
 * sets loading and locks the form.
 */
package app.ui.clicks

data class MpiLineState(val isLoading: Boolean, val repairOrderId: Long, val repairOrderNumber: String?, val isRepairOrderComplete: Boolean, val name: String, val category: String, val isFormEnabled: Boolean, val workTypeSelected: String, val comments: String, val isSendButtonEnabled: Boolean, val videoThumbUrl: String, val existVideo: Boolean)
