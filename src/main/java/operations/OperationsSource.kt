/*
 * Supplies rebuild operations for an expected OneSignal id and id type, or null.
 */
package operations

import queue.Operation

interface OperationsSource {

    fun getRebuildOperationsIfCurrentUser(
        expectedOnesignalId: String,
        expectedOnesignalIdType: String
    ): List<Operation>?
}
