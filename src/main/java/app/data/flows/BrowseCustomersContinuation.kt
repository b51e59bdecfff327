/*
 * Fetches customers matching a query by passing a BrowseCustomersBlock to the repository remote
 * worker's getResourceResult and returning its untyped result.
 */
package app.data.flows

import app.remote.BrowseCustomersBlock

internal class BrowseCustomersContinuation(
    private val repository: CustomerRepositoryImpl,
    private val query: String
) {
    suspend operator fun invoke(): Any? {
        val remote = repository.remoteWorker
        return remote.getResourceResult(
            BrowseCustomersBlock(
                remote = remote,
                query = query,
                null
            )
        )
    }
}
