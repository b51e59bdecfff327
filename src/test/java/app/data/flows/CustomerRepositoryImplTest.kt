/*
 * Runs CustomerRepositoryImpl against a fresh in-memory database and a MockWebServer-backed
 * Retrofit service for each test. A successful response saves its customer and the franchise's new
 * unread count, and a server error saves nothing.
 */
package app.data.flows

import app.remote.TestSessions
import android.app.Application
import androidx.room.Room
import app.entity.FranchiseEntity
import app.model.FranchiseMinimal
import app.model.Result
import app.remote.CustomerRemoteDataSource
import app.resources.ResourceHelper
import app.resources.ResourceProvider
import com.raldator.androidapp.data.api.RaldaTorService
import com.raldator.androidapp.data.dao.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** CustomerRepositoryImpl against the real Room DAOs and a Retrofit service on MockWebServer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomerRepositoryImplTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private lateinit var db: AppDatabase
    private lateinit var repository: CustomerRepositoryImpl

    @Before
    fun setUp() {
        // Built in setUp so that each test starts with empty tables, and closed in tearDown.
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val moshi = ResourceHelper().moshi
        val service = Retrofit.Builder().baseUrl(server.url("/api/"))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
            .create(RaldaTorService::class.java)
        // The data source's resource provider, Moshi and session manager are properties, so they
        // are set here before any request; the session comes from TestSessions.
        val remote = CustomerRemoteDataSource(service)
        remote.resourcesProvider = ResourceProvider(app)
        remote.moshi = moshi
        remote.sessionManager = TestSessions()
        // The repository gets the customer, remote-key and franchise DAOs of this same database,
        // so its writes show up in the DAO reads below.
        repository = CustomerRepositoryImpl(db.customerDao(), db.remoteKeyDao(), db.franchiseDao(), remote)
    }

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    @Test
    fun markingMessagesReadStoresTheCustomerAndTheFranchiseUnreadCount() = runBlocking {
        // The franchise row is seeded first, so the unread count in the response has a stored
        // franchise to change.
        db.franchiseDao().insert(arrayListOf(FranchiseEntity(
            3, "North", "Lyon", "RA", true, listOf("facebook"), true, null, false, true, false,
            listOf(listOf("en", "English")), listOf("sales"), false, 4, true
        )))
        server.enqueue(MockResponse().setBody("""{"unread_messages_count": 1, "customer": {"id": 7,
            "name": "Ann", "email": "ann@x.io", "telephone": null, "franchise_id": 3, "unread_count": 0,
            "created_at": "2024-03-05T07:08:09.000Z"}}"""))

        // deleteCustomer(7) is the call under test; the assertions show that it sends its request
        // to the customer's mark_as_read path and stores the returned customer.
        val result = repository.deleteCustomer(7)

        assertTrue(result is Result.Loading)
        assertEquals("/api/customers/7/messages/mark_as_read", server.takeRequest().path)
        assertEquals("ann@x.io", db.customerDao().getCustomerById(7).first()!!.email)
        // The franchise now reads 1 unread message, the count from the response, while the seeded
        // name and video types are kept.
        assertEquals(listOf(FranchiseMinimal(3, "North", 1, listOf("sales"))), db.franchiseDao().getAllFranchises().first())
    }

    @Test
    fun aFailedEditStoresNothing() = runBlocking {
        // A 500 with no body: the call returns Result.Error and customer 7 is never written.
        server.enqueue(MockResponse().setResponseCode(500))

        val result = repository.updateCustomer(7, "Ann", "ann@x.io", "555")

        assertTrue(result is Result.Error)
        assertNull(db.customerDao().getCustomerById(7).first())
    }
}
