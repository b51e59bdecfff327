/*
 * Checks VehicleBrowserViewModel with hand-written fakes for the repository and the session
 * controller, and with the Main dispatcher set to Unconfined. A search key of three or more
 * characters reaches the repository. The resulting vehicles are mapped to list items, and
 * selecting one by id emits a command carrying the full Vehicle. A shorter key produces no
 * repository call and shows the hint string instead. Every repository call is recorded in
 * searches, so each test can check exactly which calls were made.
 */
package com.raldator.androidapp.presentation.browsers.vehicle

import android.app.Application
import app.data.repository.VideoTagRepository
import app.model.Result
import app.model.Session
import app.recording.RecordingSessionController
import app.resources.ResourceProvider
import app.usecase.VehicleFetchUseCase
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.UserType
import com.raldator.androidapp.domain.entity.Vehicle
import com.raldator.androidapp.presentation.browsers.handlers.VehicleListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The vehicle picker searches the franchise's stock from three characters on and hands back the chosen vehicle. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VehicleBrowserViewModelTest {

    /**
     * The expected list label is built from this vehicle's year, make and model fields; its id of
     * 7 is the one selected later.
     */
    private val car = Vehicle(7, "Civic", "S1", "img", "Honda", "Civic", "VIN1", 2021, emptyList())
    private val searches = mutableListOf<Pair<Long, String>>()

    /**
     * Whatever the parameter names say, the test expects the first argument to be the session's
     * franchise id and the second to be the search key.
     */
    private val repository = object : VideoTagRepository {
        override suspend fun addVideoTag(countryCode: Long, franchiseId: String): Result<List<Vehicle>> {
            searches += countryCode to franchiseId
            // The network layer answers a finished call with Loading(data, isCached).
            return Result.Loading(listOf(car), false)
        }
    }

    private val sessions = object : RecordingSessionController {
        // A fixed session that the use case reads. The first test compares against its franchiseId
        // property, not a literal.
        override val session = MutableStateFlow(
            Session(
                1, UserType.OTHER, "A", "B", "a@b.c", null, "tok", emptyList(), "", null, 3, null,
                true, true, null, false, false, null, false, false, false, false, false, null, false, false
            )
        )
        // Session lifecycle calls are accepted and ignored.
        override fun startSession() = Unit
        override fun endSession() = Unit
        override fun attachSession(session: Session) = Unit
    }

    private lateinit var viewModel: VehicleBrowserViewModel

    @Before
    fun setUp() {
        // Unconfined Main makes work launched by onEvent start at once on the calling thread.
        Dispatchers.setMain(Dispatchers.Unconfined)
        val resources = ResourceProvider(RuntimeEnvironment.getApplication())
        // A fresh view model for each test, built with an empty first argument.
        viewModel = VehicleBrowserViewModel("", resources, VehicleFetchUseCase(repository, sessions))
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun aSearchListsTheFranchisesVehiclesAndSelectingOneHandsItBack() = runBlocking {
        // "S1X" is exactly three characters, the minimum that triggers a search.
        viewModel.onEvent(VehicleBrowserEvent.BrowseVehicles("S1X"))
        // Waits at most 5 s for the first state whose vehicle list is non-empty.
        val listed = withTimeout(5000) { viewModel.state.first { it.vehicles.isNotEmpty() } }

        // Exactly one repository call, with the session's franchise id and the key as typed.
        assertEquals(listOf(sessions.session.value.franchiseId to "S1X"), searches)
        assertEquals(listOf(VehicleListItem(7, "S1", "img", "2021 Honda Civic")), listed.vehicles)
        assertEquals(false, listed.isLoading)

        viewModel.onEvent(VehicleBrowserEvent.SelectVehicle(7))
        // Selecting id 7 must hand back the same Vehicle instance data that the repository
        // returned, wrapped in GetVehicle.
        assertEquals(VehicleBrowserCommand.GetVehicle(car), withTimeout(5000) { viewModel.effectsFlow.first() })
    }

    @Test
    fun aKeyShorterThanThreeCharactersSearchesNothingAndShowsTheHint() = runBlocking {
        viewModel.onEvent(VehicleBrowserEvent.BrowseVehicles("S1"))
        // Real sleep that gives any delayed search time to run before the test asserts that none
        // happened.
        Thread.sleep(400)

        assertEquals(emptyList<Pair<Long, String>>(), searches)
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.minimum_search_key_hint_text),
            viewModel.state.value.infoMessage,
        )
    }
}
