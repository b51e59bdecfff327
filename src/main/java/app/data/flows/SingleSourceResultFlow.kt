/*
 * Emits Loading with stored database values while the source call runs, then feeds successful data
 * to transform and re-streams the query as Success, or as Error carrying the source's exception.
 */
package app.data.flows

import app.model.Result
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

fun resultFlow(
    source: suspend () -> Result<Any?>,
    transform: suspend (Any) -> Unit,
    databaseQuery: () -> Flow<Any?>,
): Flow<Result<Any?>> = channelFlow {
    send(Result.Loading(null, false))

    var isError = false

    val context = currentCoroutineContext()

    // Forwards the stored data while the source is being fetched
    val databaseJob = coroutineScope {
        launch(context) {
            databaseQuery().map { Result.Loading<Any?>(it, false) }.collect { v ->
                send(v)
            }
        }
    }

    val response = source()

    // Stops the interim Loading stream before the second query subscription begins.
    databaseJob.cancel()

    if (response is Result.Success) {
        try {
            transform(response.data!!)
        } catch (ex: Exception) {
            ex.printStackTrace()

            send(Result.Error(Exception("Unknown Error"), null))
            // A failing transform ends the flow after this single Error.
            return@channelFlow
        }
    } else if (response is Result.Error) {
        isError = true
    }

    // Responses that are neither Success nor Error leave isError false, so their values emit as
    // Success.
    databaseQuery().map { v ->
        if (isError) Result.Error((response as Result.Error).exception!!, v) else Result.Success(v)
    }.collect { v ->
        send(v)
    }
}
