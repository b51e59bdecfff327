/*
 * Checks the 401 path against a running StubServer process. A CustomerRemoteDataSource is wired as
 * in BaseDataSourceTest but pointed at that server, and it sends a token the server does not know.
 * The call must return an InvalidCredentialException and end the session exactly once. The process
 * is started once for the whole class and closed after the last test.
 */
package app.remote

import android.app.Application
import app.auth.AuthInterceptor
import app.resources.ResourceHelper
import app.resources.ResourceProvider
import com.raldator.androidapp.data.api.RaldaTorService
import com.raldator.androidapp.domain.exceptions.InvalidCredentialException
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The 401 path as the app's BaseDataSource sees it: an unknown token ends the session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StubServerTest {

    private fun dataSource(token: String, sessions: TestSessions): CustomerRemoteDataSource {
        val moshi = ResourceHelper().moshi
        // Only the access token in the TestSessions state is replaced. AuthInterceptor takes the
        // token from these sessions, so it now sends the given token instead of "tok".
        sessions.session.value = sessions.session.value.copy(accessToken = token)
        val service = Retrofit.Builder()
            .baseUrl("${server.url}/api/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(sessions)).build())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(RaldaTorService::class.java)
        return CustomerRemoteDataSource(service).also {
            it.resourcesProvider = ResourceProvider(RuntimeEnvironment.getApplication())
            it.moshi = moshi
            it.sessionManager = sessions
        }
    }

    @Test
    fun anUnknownTokenIsRefusedAndEndsTheSession() = runBlocking {
        val sessions = TestSessions()

        val result = dataSource("not-a-token", sessions).getCustomer(7)

        assertTrue(result.exception is InvalidCredentialException)
        // Unlike the 422 case in BaseDataSourceTest, a refused token must call endSession, and
        // only once.
        assertEquals(1, sessions.ended)
    }

    /**
     * Held in the companion so one server process serves every test; dataSource reads it, so start
     * must run first.
     */
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = StubServer() }

        @AfterClass @JvmStatic
        fun stop() = server.close()
    }
}
