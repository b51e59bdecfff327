/*
 * Carries a customer's id plus the new name, email and phone.
 */
package app.usecase

data class EditCustomerParams(val customerId: Long,
val customerName:String, val customerEmail:String, val customerPhone:String)
