/*
 * Holds the loading flag for duplicating a repair order; it starts false.
 */
package repairorder

data class DuplicateRepairOrderState(
    val isLoading: Boolean = false
)
