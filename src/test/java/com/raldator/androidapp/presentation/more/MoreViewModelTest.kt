package com.raldator.androidapp.presentation.more

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.analytics.AnalyticsLogger
import app.core.SessionStore
import app.data.repository.ReminderRepository
import app.model.FranchiseMinimal
import app.model.Session
import app.network.ApiUrlProviderImpl
import app.recording.SessionInterceptorFactory
import app.resources.ResourceHelper
import app.usecase.EncoderCallback
import app.usecase.GetFranchisesUseCase
import app.usecase.UrlProviderHolder
import com.raldator.androidapp.data.dao.AppDatabase
import com.raldator.androidapp.domain.entity.UserType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** More: the dashboard and the help centre open the web pages that log in with the session's token. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoreViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val store = SessionStore(
        app.getSharedPreferences("more-test", Context.MODE_PRIVATE), ResourceHelper(), db, NoAnalytics()
    )

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        db.close()
    }

    @Test
    fun dashboardAndHelpCentreLogInWithTheSessionToken() = runTest {
        Dispatchers.setMain(UnconfinedTestDispatcher(testScheduler))
        store.attachSession(
            Session(
                42, UserType.SALES_PERSON, "Ann", "Lee", "ann@example.com", "555", "tok123", emptyList(), "",
                linkedMapOf(), 3, "North", false, true, emptyList(), false, false, emptyList(), false, false, false,
                false, false, "", false, false
            )
        )
        val viewModel = MoreViewModel(
            EncoderCallback(store),
            GetFranchisesUseCase(object : ReminderRepository {
                override fun getReminder(code: Long) = null
                override fun observeReminders() = flowOf(listOf(FranchiseMinimal(3, "North", 1, emptyList())))
                override suspend fun saveReminders(): Any? = null
                override suspend fun loadReminderPage(id: Long, page: Int): Any? = null
            }),
            UrlProviderHolder(ApiUrlProviderImpl(store)),
            object : SessionInterceptorFactory {
                override fun openChatSupport() {}
            }
        )

        viewModel.onEvent(MoreSideEffect.NavigateToDashBoard)
        val dashboard = (viewModel.effectsFlow.first() as MoreEffect.NavigateToDashBoard).dashboardUrl
        viewModel.onEvent(MoreSideEffect.NavigateToHelpCenter)
        val help = (viewModel.effectsFlow.first() as MoreEffect.NavigateToHelpCenter).helpCenterUrl

        assertTrue(dashboard, dashboard.endsWith("/token_login/tok123"))
        assertEquals("$dashboard?page=help_hub", help)
        assertEquals("Ann Lee", viewModel.state.value.userFirstName)
    }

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
