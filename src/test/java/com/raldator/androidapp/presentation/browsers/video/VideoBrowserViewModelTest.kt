/*
 * Checks VideoBrowserViewModel in its device mode over a repository built as a dynamic proxy. The
 * proxy answers only getCachedVideos with the given list and throws for any other method, so the
 * test fails if the view model reaches further into the repository. The view model is given 30,000
 * ms of remaining record time, and each LocalVideo is mapped to an ItemModel that shows its
 * duration in whole seconds and is flagged when it is longer than that limit. An empty device list
 * produces the no-videos info message instead of items.
 */
package com.raldator.androidapp.presentation.browsers.video

import android.app.Application
import app.data.repository.VideosListRepository
import app.model.LocalVideo
import app.model.Session
import app.recording.RecordingSessionController
import app.resources.ResourceProvider
import app.usecase.SearchVideosUseCase
import app.usecase.UploadQueue
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.UserType
import items.ItemModel
import java.lang.reflect.Proxy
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

/** The video picker's device tab lists the phone's videos, flagging those longer than the time left to record. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoBrowserViewModelTest {

    private val sessions = object : RecordingSessionController {
        // A fixed session that SearchVideosUseCase reads; its contents are not checked by these
        // tests.
        override val session = MutableStateFlow(
            Session(
                1, UserType.OTHER, "A", "B", "a@b.c", null, "tok", emptyList(), "", null, 3, null,
                true, true, null, false, false, null, false, false, false, false, false, null, false, false
            )
        )
        override fun startSession() = Unit
        override fun endSession() = Unit
        override fun attachSession(session: Session) = Unit
    }

    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    /** A picker for the device's videos with 30 s left to record, over a phone holding these videos. */
    private fun viewModel(deviceVideos: List<LocalVideo>): VideoBrowserViewModel {
        // Any method other than getCachedVideos throws, including Object methods such as toString,
        // so the test fails if any of them is called.
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VideosListRepository::class.java)) { _, method, _ ->
            if (method.name == "getCachedVideos") deviceVideos else error("not used: ${method.name}")
        } as VideosListRepository
        return VideoBrowserViewModel(
            VideoBrowserViewModel.VideosType.DEVICE,
            30_000,
            ResourceProvider(RuntimeEnvironment.getApplication()),
            UploadQueue(repository),
            SearchVideosUseCase(repository, sessions),
        )
    }

    @Test
    fun deviceVideosAreListedCheckedAndTheTooLongOnesFlagged() = runBlocking {
        val viewModel = viewModel(
            listOf(LocalVideo(1, 10_000, "short", "/a.mp4", false), LocalVideo(2, 60_000, "long", "/b.mp4", false)),
        )

        viewModel.onEvent(VideoBrowserAction.ShowLocalVideos)
        // Waits up to 5 s for the first state with items.
        val shown = withTimeout(5000) { viewModel.uiStateFlow.first { it.resultList.isNotEmpty() } }

        assertEquals(
            listOf(ItemModel("1", "/a.mp4", "short", "10", false, true), ItemModel("2", "/b.mp4", "long", "60", true, true)),
            shown.resultList,
        )
        assertEquals(false, shown.isLoading)
    }

    @Test
    fun aPhoneWithoutVideosSaysNoneWereFound() = runBlocking {
        val viewModel = viewModel(emptyList())

        viewModel.onEvent(VideoBrowserAction.ShowLocalVideos)
        // Waits for the first state with a non-empty info message.
        val shown = withTimeout(5000) { viewModel.uiStateFlow.first { it.infoMessage.isNotEmpty() } }

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_video_found_error), shown.infoMessage)
    }
}
