/*
 * Drives AuthenticationRepositoryImpl.pushSyncRecord against a Retrofit service served by
 * MockWebServer and an in-memory Room database. It then checks the returned session, the request's
 * authorization header and the franchise rows saved from the response.
 */
package app.data.flows

import android.app.Application
import androidx.room.Room
import app.model.FranchiseMinimal
import app.model.Result
import app.remote.AuthRemoteDataSource
import app.resources.ResourceHelper
import app.resources.ResourceProvider
import com.raldator.androidapp.data.api.RaldaTorService
import com.raldator.androidapp.data.dao.AppDatabase
import com.raldator.androidapp.domain.entity.UserType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The login step: the device id update returns the user, whose franchises are stored and whose session is built. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthenticationRepositoryImplTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    @Test
    fun loginStoresTheFranchisesAndReturnsTheSession() = runBlocking {
        // One Moshi instance from ResourceHelper feeds both the Retrofit converter and the data
        // source, so the response is parsed with the same adapters in both places.
        val moshi = ResourceHelper().moshi
        val remote = AuthRemoteDataSource(Retrofit.Builder().baseUrl(server.url("/api/"))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(RaldaTorService::class.java))
        // The data source takes its resource provider and Moshi as properties set after
        // construction, so both are assigned before the first call.
        remote.resourcesProvider = ResourceProvider(app)
        remote.moshi = moshi
        val repository = AuthenticationRepositoryImpl(remote, db.franchiseDao())
        // One canned login response: a sales manager with a single franchise, id 9, that has two
        // unread messages and one mandatory video type.
        server.enqueue(MockResponse().setBody("""{"user": {"id": 5, "admin": false, "device_id": "d1",
            "email": "s@x.io", "first_name": "Sam", "last_name": "Lee", "home_screen_text": "",
            "mobile_login_token": "tok", "os": "android", "telephone": null, "user_type": "sales_manager",
            "vid_cat": "sales", "vid_type": ["walkaround"], "videos_this_week": 0, "weekly_target": 3,
            "user_service_advisors": null, "franchises": [{"address2": "", "address_1": "1 Rd",
            "allowed_social": [], "city": "Lyon", "facebook_enabled": false, "id": 9, "messaging_enabled": true,
            "name": "North", "require_opt_in": false, "state": "RA", "livestream_url": null,
            "video_languages": [["English", "en"]], "vehicle_mandatory_vid_types": ["walkaround"],
            "unread_messages_count": 2, "mpi_enabled": false, "can_send_image_and_files": true,
            "leave_review_link": null}]}}"""))

        // The token argument becomes the bearer header that is checked below.
        val result = repository.pushSyncRecord("tok", 5, "android", "d1")

        // The result is a Result.Loading that already carries data: the user type is mapped from
        // its wire string, and the franchise id comes from the only franchise.
        assertTrue(result is Result.Loading)
        assertEquals(UserType.SALES_MANAGER, result.data!!.userType)
        assertEquals(9L, result.data!!.franchiseId)
        assertEquals("Bearer tok", server.takeRequest().getHeader("Authorization"))
        // The stored row keeps just the id, name, unread count and mandatory types; first() takes
        // the DAO flow's current emission.
        assertEquals(listOf(FranchiseMinimal(9, "North", 2, listOf("walkaround"))), db.franchiseDao().getAllFranchises().first())
    }
}
