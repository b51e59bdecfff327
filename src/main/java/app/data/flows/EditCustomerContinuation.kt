/*
 * Sends a customer's edited name, email and phone, keyed by customer id, by running an
 * EditCustomerBlock through the repository remote worker's getResourceResult and returning its
 * untyped result.
 */
package app.data.flows

import app.remote.EditCustomerBlock

internal class EditCustomerContinuation(
    private val repository: CustomerRepositoryImpl,
    private val customerId: Long,
    private val name: String,
    private val email: String,
    private val phone: String
) {
    suspend operator fun invoke(): Any? {
        val remote = repository.remoteWorker
        return remote.getResourceResult(
            EditCustomerBlock(
                remote = remote,
                customerId = customerId,
                name = name,
                email = email,
                phone = phone,
                null
            )
        )
    }
}
