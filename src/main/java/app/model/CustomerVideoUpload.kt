/*
 * Flat value record tying one video upload to its franchise, customer contact details, service
 * advisor, repair order and vehicle by id, with a shared flag; equality compares every constructor
 * field.
 */
package app.model

data class CustomerVideoUpload(val uploadId: Long, val name: String,
                               val franchiseId: Long, val category: String,
                               val messageType: String, val language: String,
                               val customerId: Long, val customerName: String,
                               val customerEmail: String, val customerPhoneNumber: String,
                               val serviceAdvisorId: Long,
                               val repairOrderId: Long, val vehicleId: Long,
                               val shared: Boolean)
