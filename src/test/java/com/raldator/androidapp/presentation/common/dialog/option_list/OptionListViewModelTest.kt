/*
 * Checks OptionListViewModel with three titles. They become OptionItems whose ids are their
 * positions 0 to 2. Selecting the item with id 2 sends SelectOption(2) through sideEffect. The
 * extra and the request key given to the constructor stay unchanged in state. Main is set inside
 * runTest, on runTest's own scheduler, and tearDown resets it.
 */
package com.raldator.androidapp.presentation.common.dialog.option_list

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import model.OptionItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** Each option is identified by its position, and picking one sends that position back once. */
@OptIn(ExperimentalCoroutinesApi::class)
class OptionListViewModelTest {

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun aPickedOptionComesBackAsItsPosition() = runTest {
        Dispatchers.setMain(UnconfinedTestDispatcher(testScheduler))
        val viewModel = OptionListViewModel("Advisor", "ro-7", "ADVISOR", listOf("Bo", "Cy", "Di"))
        assertEquals(listOf(OptionItem(0, "Bo"), OptionItem(1, "Cy"), OptionItem(2, "Di")), viewModel.state.value.options)
        // The collector is started before the selection, and await below suspends the test until a
        // side effect arrives.
        val picked = async { viewModel.sideEffect.first() }

        viewModel.onEvent(OptionListEvent.SelectOption(viewModel.state.value.options[2].id))

        assertEquals(OptionListAction.SelectOption(2), picked.await())
        assertEquals("ro-7", viewModel.state.value.extra)
        assertEquals("ADVISOR", viewModel.state.value.requestKey)
    }
}
