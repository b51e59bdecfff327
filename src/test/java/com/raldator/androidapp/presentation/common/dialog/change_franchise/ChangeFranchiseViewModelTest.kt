/*
 * Builds ChangeFranchiseViewModel from real use cases. They work over a SessionStore backed by
 * private SharedPreferences and an in-memory Room database, together with hand-written
 * repositories and a no-op analytics logger. setUp attaches a session whose franchise fields hold
 * 3 and "North", the same as the first franchise that the fake repository lists. Choosing id 3
 * must therefore emit Dismiss and leave the recorded server calls empty. Main is switched to an
 * unconfined test dispatcher before the session is attached, and it is reset and the database
 * closed after each test.
 */
package com.raldator.androidapp.presentation.common.dialog.change_franchise

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.analytics.AnalyticsLogger
import app.core.SessionStore
import app.data.repository.ReminderRepository
import app.data.repository.VideoRepository
import app.model.Franchise
import app.model.FranchiseMinimal
import app.model.LeaderBoard
import app.model.Result
import app.model.Session
import app.model.User
import app.resources.ResourceHelper
import app.usecase.ChangeFranchiseUseCase
import app.usecase.EncoderCallback
import app.usecase.GetFranchisesUseCase
import com.raldator.androidapp.data.dao.AppDatabase
import com.raldator.androidapp.domain.entity.UserType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Switch franchise: picking the current franchise only closes the dialog, with no call to the server. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangeFranchiseViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * In-memory, so nothing persists between tests. Main-thread queries are allowed because the
     * store can be touched from the test thread, and the database is closed in tearDown.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * A preferences file name of its own keeps this store apart from any other one in the same
     * test process.
     */
    private val store = SessionStore(
        app.getSharedPreferences("change-franchise-test", Context.MODE_PRIVATE), ResourceHelper(), db, NoAnalytics()
    )
    /**
     * Records every setVideoStatus call; an empty list after the event means nothing was sent to
     * the server.
     */
    private val serverCalls = mutableListOf<Pair<Long, Long>>()
    private val users = object : VideoRepository {
        // The other members return fixed results and record nothing.
        override suspend fun updateVideo(vehicleId: Long): Result<List<LeaderBoard>> = Result.Success()
        override suspend fun setVideoStatus(string: Long, classify: Long): Result<Unit> {
            serverCalls += string to classify
            // The call is recorded before answering, so even a call whose result is ignored shows
            // up in serverCalls.
            return Result.Loading(Unit)
        }
        override suspend fun deleteVideo(videoId: Long): Result<User> = Result.Success()
    }
    private val franchises = object : ReminderRepository {
        // Returns the same "South" franchise for any code it is asked about.
        override fun getReminder(code: Long) = Franchise(
            code, "South", false, emptyList(), false, null, false, false, emptyList(), emptyList(), false, 0, false
        )
        override fun observeReminders(): Flow<List<FranchiseMinimal>> =
            flowOf(listOf(FranchiseMinimal(3, "North", 0, emptyList()), FranchiseMinimal(5, "South", 2, emptyList())))
        override suspend fun saveReminders(): Any? = null
        override suspend fun loadReminderPage(id: Long, page: Int): Any? = null
    }

    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // The session carries user id 42 and franchise 3 as the current one, which the "only
        // closes" test depends on.
        store.attachSession(
            Session(
                42, UserType.SALES_PERSON, "Ann", "Lee", "ann@example.com", "555", "tok", emptyList(), "",
                linkedMapOf(), 3, "North", false, true, emptyList(), false, false, emptyList(), false, false, false,
                false, false, "", false, false
            )
        )
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        db.close()
    }

    /**
     * A new view model each call; all three use cases share the same store and repositories.
     */
    private fun viewModel() = ChangeFranchiseViewModel(
        EncoderCallback(store), ChangeFranchiseUseCase(users, franchises, store), GetFranchisesUseCase(franchises)
    )

    @Test
    fun theCurrentFranchiseOnlyCloses() = runTest {
        val viewModel = viewModel()
        // Waits until both franchises are in state, so the change event is handled after the list
        // has arrived.
        viewModel.state.first { it.franchises.size == 2 }

        viewModel.onEvent(ChangeFranchiseEvent.ChangeFranchise(3))

        // The first effect must be Dismiss, not a change of franchise.
        assertEquals(ChangeFranchiseSideEffect.Dismiss, viewModel.effectsFlow.first())
        assertTrue(serverCalls.isEmpty())
    }

    /**
     * Every call is discarded, so SessionStore can run without analytics side effects.
     */
    private class NoAnalytics : AnalyticsLogger {
        override fun setUserIdentifier(userId: Long) {}
        override fun openScreen(screenName: String) {}
        override fun openDialog(name: String) {}
        override fun closeDialog(name: String) {}
        override fun logEvent(name: String, params: Map<String, String>?) {}
        override fun logEventWithDescription(name: String, description: String, params: Map<String, String>?) {}
        override fun flush() {}
        override fun log(logMessage: String) {}
        override fun recordException(throwable: Exception, params: LinkedHashMap<String, String>) {}
    }
}
