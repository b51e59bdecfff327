/*
 * Turns a suspending Retrofit call into a Result: a successful response with a body becomes
 * Result.Loading(body, false), and everything else becomes Result.Error with an exception.
 * toException reads the error body through the injected Moshi as an ErrorResponse and picks the
 * exception type from the HTTP status code. The three fields are field-injected, so they must be
 * set before either method runs.
 */
package app.remote

import app.logging.Logger
import app.model.Result
import app.recording.RecordingSessionController
import app.resources.ResourceProvider
import com.raldator.androidapp.R
import com.raldator.androidapp.data.raw.ErrorResponse
import com.raldator.androidapp.domain.exceptions.InvalidCredentialException
import com.raldator.androidapp.domain.exceptions.NetworkException
import com.raldator.androidapp.domain.exceptions.UnprocessableEntityException
import com.squareup.moshi.Moshi
import java.util.concurrent.CancellationException
import javax.inject.Inject
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

abstract class BaseDataSource {
    @Inject
    lateinit var resourcesProvider: ResourceProvider

    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var sessionManager: RecordingSessionController

    suspend fun <T> getResourceResult(action: suspend () -> Response<T>): Result<T> {
        return try {
            val response: Response<T> = action()
            if (response.isSuccessful) {
                // A 2xx response with a null body does not count as success; it falls through to
                // the error branch below.
                response.body()?.let {
                    return Result.Loading(it, false)
                }
            }
            Result.Error(toException(response), null)
        } catch (e: Exception) {
            // Rethrown so that coroutine cancellation keeps propagating instead of being turned
            // into a Result.Error.
            if (e is CancellationException) throw e
            Logger.e(e)
            // Any other thrown failure, such as a connection error, is logged and reported with
            // the default network error text.
            Result.Error(NetworkException(resourcesProvider.getString(R.string.default_network_error)), null)
        }
    }

    fun<T> toException(response: Response<T>): Exception {
        // Falls back to the default network error text when the error body is missing (the !!
        // throws) or cannot be parsed as an ErrorResponse.
        var message = try {
            // The base URL is only needed to build the error body converter.
            val retrofit = Retrofit.Builder()
                .baseUrl("http://www.dummy.com")
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()

            val converter = retrofit.responseBodyConverter<ErrorResponse>(
                ErrorResponse::class.java, arrayOfNulls<Annotation>(0)
            )

            (converter.convert(response.errorBody()!!) as ErrorResponse).error
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            resourcesProvider.getString(R.string.default_network_error)
        }

        return when(response.code()){
            401 -> {
                // Ending the session here is a side effect of building the exception, so every 401
                // that passes through toException ends it.
                sessionManager.endSession()
                InvalidCredentialException(message)
            }
            422 -> UnprocessableEntityException(message)
            else -> Exception(message)
        }
    }
}
