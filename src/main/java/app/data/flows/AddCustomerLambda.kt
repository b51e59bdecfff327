/*
 * A suspend function object that, when invoked, builds an AddCustomerBlock from the name, phone
 * and email and runs it through remoteWorker.getResourceResult, returning that Result.
 */
package app.data.flows

import app.model.Result
import app.remote.AddCustomerBlock
import com.raldator.androidapp.data.raw.CustomerResponse

class AddCustomerLambda(
    private val repository: CustomerRepositoryImpl,
    private val name: String,
    private val phone: String,
    private val email: String,
) :
    suspend () -> Result<CustomerResponse> {
    override suspend fun invoke(): Result<CustomerResponse> =
        repository.remoteWorker.getResourceResult(AddCustomerBlock(repository.remoteWorker, name, phone, email))
}
