/*
 * Immutable snapshot of the add-repair-order form: field texts, the chosen advisor's name (empty
 * when none), per-field error messages (null when valid) and a loading flag.
 */
package app.repairorder.presentation

data class AddRepairOrderState(
	val isLoading: Boolean = false,
	val repairOrderNumber: String = "",
	val customerName: String = "",
	val customerEmail: String = "",
	val customerPhoneNumber: String = "",
	val selectedServiceAdvisorName: String = "",
	val repairOrderNumberError: String? = null,
	val customerNameError: String? = null,
	val customerEmailError: String? = null
)
