/*
 * Runs CustomerRemoteDataSource over a real Retrofit service against a MockWebServer and checks
 * how each HTTP outcome becomes a Result. AuthInterceptor takes its token from TestSessions. setUp
 * builds the service on the server's /api/ URL, then fills the data source's three properties
 * before any call is made. Each test enqueues one response (or shuts the server down) and makes a
 * single call. It then inspects the Result and, where it matters, the recorded request and how
 * often the session was ended.
 */
package app.remote

import android.app.Application
import app.auth.AuthInterceptor
import app.model.Result
import app.resources.ResourceHelper
import app.resources.ResourceProvider
import com.raldator.androidapp.R
import com.raldator.androidapp.data.api.RaldaTorService
import com.raldator.androidapp.data.raw.CustomerResponse
import com.raldator.androidapp.domain.exceptions.NetworkException
import com.raldator.androidapp.domain.exceptions.UnprocessableEntityException
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** BaseDataSource's mapping of HTTP outcomes, through CustomerRemoteDataSource and a real Retrofit service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseDataSourceTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own server, which tearDown
     * shuts down.
     */
    private val server = MockWebServer()
    private val sessions = TestSessions()
    private lateinit var dataSource: CustomerRemoteDataSource

    @Before
    fun setUp() {
        val moshi = ResourceHelper().moshi
        val service = Retrofit.Builder()
            .baseUrl(server.url("/api/"))
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(sessions)).build())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(RaldaTorService::class.java)
        dataSource = CustomerRemoteDataSource(service)
        // These are properties rather than constructor arguments, so they must be set here before
        // any call.
        dataSource.resourcesProvider = ResourceProvider(RuntimeEnvironment.getApplication())
        dataSource.moshi = moshi
        dataSource.sessionManager = sessions
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun okCarriesTheBodyAndSendsTheSessionToken() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"customer": {"id": 7, "name": "Ann", "email": null,
            "telephone": null, "franchise_id": 3, "created_at": "2024-03-05T07:08:09.000Z"}}"""))

        val result = dataSource.getCustomer(7)

        // A 200 response comes back as Result.Loading, with the parsed CustomerResponse as its
        // data.
        assertTrue(result is Result.Loading)
        assertEquals("Ann", (result.data as CustomerResponse).customerRaw.name)
        val request = server.takeRequest()
        assertEquals("/api/customers/7", request.path)
        // TestSessions holds the token "tok", so the interceptor must have sent it as a Bearer
        // header.
        assertEquals("Bearer tok", request.getHeader("Authorization"))
    }

    @Test
    fun unprocessableCarriesTheServerError() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(422).setBody("""{"error": "Name can't be blank"}"""))

        val result = dataSource.editCustomer(7, "", "a@b.c", "555")

        assertTrue(result.exception is UnprocessableEntityException)
        assertEquals("Name can't be blank", result.message)
        // A 422 must not end the session: the endSession count stays at zero.
        assertEquals(0, sessions.ended)
    }

    @Test
    fun anErrorWithoutReadableBodyGetsTheDefaultText() = runBlocking {
        // No error text can be parsed from an HTML body, so the message falls back to the
        // default_network_error string.
        server.enqueue(MockResponse().setResponseCode(500).setBody("<html>oops</html>"))

        val result = dataSource.getCustomer(7)

        assertTrue(result is Result.Error)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.default_network_error), result.message)
    }

    @Test
    fun anUnreachableServerIsANetworkError() = runBlocking {
        // With the server shut down the connection itself fails, and the test expects a
        // NetworkException carrying the same default text.
        server.shutdown()

        val result = dataSource.getCustomer(7)

        assertTrue(result.exception is NetworkException)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.default_network_error), result.message)
    }
}
