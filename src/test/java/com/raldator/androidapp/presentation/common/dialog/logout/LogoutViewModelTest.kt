/*
 * Checks that a log-out the server rejects leaves the session in place. The LogoutViewModel is
 * built from a RefreshSessionUseCase and a FlushUploadsUseCase. The RefreshSessionUseCase gets a
 * remote source that returns the result the test picks and a notification handler that records
 * opt-outs. The FlushUploadsUseCase gets a fixed upload count. setUp points Main at an unconfined
 * dispatcher and attaches a session to a SessionStore backed by an in-memory Room database, so the
 * session can be read back after the view model acts. tearDown restores Main and closes the
 * database.
 */
package com.raldator.androidapp.presentation.common.dialog.logout

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.analytics.AnalyticsLogger
import app.core.SessionStore
import app.data.flows.MappedFlow
import app.data.repository.SyncRemoteSource
import app.data.repository.UploadRepository
import app.model.Result
import app.model.Session
import app.recording.NotificationHandler
import app.resources.ResourceHelper
import app.usecase.FlushUploadsUseCase
import app.usecase.RefreshSessionUseCase
import com.raldator.androidapp.data.dao.AppDatabase
import com.raldator.androidapp.domain.entity.Upload
import com.raldator.androidapp.domain.entity.UserType
import java.io.File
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Log out: when the server fails the log-out, the dialog closes and the user stays logged in. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogoutViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets database calls made on the test thread pass Room's main-thread
     * check, and the unconfined Main dispatcher runs coroutines on that thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The store gets a preferences file under its own name and NoAnalytics, whose methods all do
     * nothing.
     */
    private val store = SessionStore(
        app.getSharedPreferences("logout-test", Context.MODE_PRIVATE), ResourceHelper(), db, NoAnalytics()
    )
    /**
     * Only the NotificationHandler's optOut below sets this, and the test expects it to stay false
     * when the server fails.
     */
    private var optedOut = false

    @Before
    fun setUp() {
        // With an unconfined Main dispatcher, coroutines dispatched to Main start at once on the
        // calling thread instead of waiting for a scheduler.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // A filled session is attached first, so that hasUserId after the action can tell a kept
        // session from a cleared one.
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
        // Main is reset so the unconfined dispatcher does not carry over into later tests in the
        // same JVM.
        Dispatchers.resetMain()
        db.close()
    }

    /**
     * serverResult is what fetchSyncState hands to RefreshSessionUseCase. pushSyncRecord throws,
     * so any call to it fails the test.
     */
    private fun viewModel(serverResult: Result<Unit>) = LogoutViewModel(
        RefreshSessionUseCase(object : SyncRemoteSource {
            override suspend fun fetchSyncState(customerId: Long): Result<Unit> {
                return serverResult
            }
            override suspend fun pushSyncRecord(recordId: String, productId: Long, quantity: String, operationType: String) =
                throw AssertionError("no login here")
        }, object : NotificationHandler {
            override fun getNotificationId() = ""
            override fun onTimeout(timeoutMs: Long) {}
            override fun dismiss() {}
            override fun optOut() { optedOut = true }
        }, store),
        FlushUploadsUseCase(TwoWaitingUploads())
    )

    @Test
    fun aFailedLogoutKeepsTheSessionAndCloses() = runTest {
        val viewModel = viewModel(Result.Error(Exception("offline")))

        // ConfirmAction with an error from the server is expected to give Dismiss as the first
        // event, keep the session and never opt out.
        viewModel.handle(ViewAction.ConfirmAction)

        // first suspends until the view model emits an event, so if nothing is emitted the test is
        // left waiting.
        assertEquals(SideEffect.Dismiss, viewModel.eventFlow.first())
        assertTrue(store.session.value.hasUserId())
        assertFalse(optedOut)
    }

    private class TwoWaitingUploads : UploadRepository {
        override fun observeUploadCount(): Flow<Int> = flowOf(2)
        override suspend fun clearCompletedUploads() = TODO()
        override fun getUploadQueue(): MappedFlow = TODO()
        override fun createUploadRequest(contentType: File, path: String): Flow<Result<Int>> = TODO()
        override suspend fun updateUpload(param: Upload) = TODO()
        override suspend fun findById(upload: Long): Upload? = TODO()
        override suspend fun startUpload(db: Upload): Long = TODO()
        override suspend fun insertOrUpdate(id: Upload) = TODO()
        override suspend fun finishUpload() = TODO()
        override suspend fun removeUpload(id: Long) = TODO()
    }

    /**
     * Every method is empty, so the store can log without any analytics backend.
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
