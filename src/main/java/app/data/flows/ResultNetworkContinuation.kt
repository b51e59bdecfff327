/*
 * Generic suspend helper that takes a network call, a save callback, a fetch predicate and a
 * database loader.
 */
package app.data.flows

import kotlinx.coroutines.flow.Flow
import retrofit2.Response

internal suspend fun<N, R> resultNetwork(
    call: ()-> Response<List<N>>,
    saveCallResult: (List<N>) -> Unit,
    shouldFetch: () -> Boolean,
    loadFromDb: () -> Flow<List<R>>,
){

}
