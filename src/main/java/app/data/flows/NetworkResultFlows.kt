package app.data.flows

import app.model.Result
import com.raldator.androidapp.domain.exceptions.NetworkException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow

/**
 * Emite el estado de la llamada de red y después los datos locales de [query].
 */
fun <T, N> resultNetworkFlow(
    query: () -> Flow<T>,
    networkCall: suspend () -> Result<N>,
    mapper: suspend (N) -> Unit
): Flow<Result<T>> = channelFlow {
    // Success(null) is sent before the network call starts and marks the start.
    send(Result.Success(null))
    // Here Loading carries the fetched payload, and only that payload reaches mapper. A Success
    // result is ignored.
    when (val response = networkCall()) {
        is Result.Loading -> mapper(response.data!!)
        is Result.Error -> send(Result.Error(response.exception!!, null))
        else -> Unit
    }
    // Local rows follow the network outcome and are collected even after an Error.
    query().collect { send(Result.Loading(it, false)) }
}

/**
 * Flow que emite el estado de una llamada de red sin datos de retorno.
 */
fun <T> resultNetworkFlowSimple(
    networkCall: suspend () -> Result<T>,
    mapper: suspend (T) -> Unit
): Flow<Result<Unit>> = flow {
    emit(Result.Success(null))
    when (val response = networkCall()) {
        is Result.Loading -> {
            mapper(response.data!!)
            emit(Result.Loading(Unit, false))
        }
        is Result.Error -> emit(Result.Error(response.exception!!, null))
        else -> Unit
    }
}

/**
 * Pattern for: suspend fun x(): Result<R> { val net = resultNetwork(); mapper; result(transform(net)) }
 *
 * @param onFailure se invoca cuando la red devuelve error.
 */
suspend fun <T, R> resultNetworkSafe(
    network: suspend () -> Result<T>,
    mapper: suspend (T) -> Unit = { },
    onFailure: suspend () -> Unit = { },
    transform: (T) -> R
): Result<R> {
    val networkResult = network()
    // Both Error and Success count as failure here; only Loading holds usable data.
    if (networkResult !is Result.Loading) {
        onFailure()
        return Result.Error(networkResult.exception!!, null)
    }

    return try {
        // A null payload throws here and is reported as the generic NetworkException below.
        val data = networkResult.data!!
        mapper(data)
        Result.Loading(transform(data), false)
    } catch (e: Exception) {
        // Rethrown so that coroutine cancellation is not turned into a network error.
        if (e is CancellationException) throw e
        Result.Error(NetworkException("Network Error"), null)
    }
}

/**
 * Variante que transforma la respuesta de red a resultado sin necesidad de mapper separado.
 */
suspend fun <N, R> resultNetworkMap(
    network: suspend () -> Result<N>,
    transform: suspend (N) -> R
): Result<R> {
    val networkResult = network()
    if (networkResult !is Result.Loading) {
        return Result.Error(networkResult.exception!!, null)
    }
    return try {
        Result.Loading(transform(networkResult.data!!), false)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Result.Error(NetworkException("Network Error"), null)
    }
}

/**
 * Pattern simple para llamadas sin transformación.
 * Retorna Result<Unit>.
 */
suspend fun <N> resultNetworkSimple(
    network: suspend () -> Result<N>,
    mapper: (suspend (N) -> Unit)? = null,
    onFailure: suspend () -> Unit = { }
): Result<Unit> {
    val networkResult = network()
    if (networkResult !is Result.Loading) {
        onFailure()
        return Result.Error(networkResult.exception!!, null)
    }
    return try {
        // With no mapper, a Loading result succeeds without reading its data, even when that data
        // is null.
        mapper?.invoke(networkResult.data!!)
        Result.Loading(Unit, false)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Result.Error(NetworkException("Network Error"), null)
    }
}
