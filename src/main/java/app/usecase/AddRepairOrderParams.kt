/*
 * Carries a repair order number, customer contact fields and an optional advisor id.
 */
package app.usecase

data class AddRepairOrderParams(
    val repairOrderNumber: String,
    val customerName: String,
    val customerEmail: String,
    val customerPhone: String,
    val serviceAdvisorId: Long?
)
