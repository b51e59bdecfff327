/*
 * Tests that the add-repair-order view model checks its form before any sending, under Robolectric
 * with one fixed Session and a repository proxy that throws AssertionError on every method. The
 * view model is built once per test instance, before setUp runs. It gets an EncoderCallback over
 * the session controller, a ResourceProvider on the Robolectric application and an
 * AddRepairOrderUseCase over the proxy. Dispatchers.Main is an unconfined test dispatcher for each
 * test, so work the view model dispatches to Main runs eagerly inside onEvent. Each test sends
 * events and reads the error fields of uiState.value straight afterwards.
 */
package com.raldator.androidapp.presentation.repair_orders.add_repair_order

import android.app.Application
import app.data.repository.RepairOrderRepository
import app.model.Session
import app.recording.RecordingSessionController
import app.resources.ResourceProvider
import app.usecase.AddRepairOrderUseCase
import app.usecase.EncoderCallback
import com.raldator.androidapp.domain.entity.UserType
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The add-repair-order form: required number and name, a valid email when one is given; an invalid form is not sent. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddRepairOrderViewModelTest {

    /**
     * Its lifecycle methods do nothing, so the session flow keeps the one Session below unless its
     * value is set directly.
     */
    private val sessions = object : RecordingSessionController {
        override val session = MutableStateFlow(
            Session(
                42, UserType.SALES_PERSON, "Ann", "Lee", "ann@example.com", "555", "tok", emptyList(), "",
                linkedMapOf(7L to "Bob"), 3, "North", false, true, emptyList(), false, false, emptyList(), false,
                false, false, false, false, "", false, false
            )
        )
        override fun startSession() {}
        override fun endSession() {}
        override fun attachSession(session: Session) {}
    }

    // Any repository call fails the test: an invalid form must not reach it.
    private val repository = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(RepairOrderRepository::class.java)
    ) { _, method, _ -> throw AssertionError("repository called: ${method.name}") } as RepairOrderRepository

    /**
     * Strings resolve from the Robolectric application, and the email test reads its expected
     * message through this same provider.
     */
    private val resources = ResourceProvider(RuntimeEnvironment.getApplication())
    /**
     * The same EncoderCallback instance goes to both the view model and the use case, so both see
     * one session controller.
     */
    private val viewModel = EncoderCallback(sessions).let {
        AddRepairOrderViewModel(it, resources, AddRepairOrderUseCase(repository, it))
    }

    /**
     * Main must be replaced before any event is sent, because onEvent may dispatch to Main and the
     * tests read uiState synchronously.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    /**
     * Resetting Main keeps the unconfined dispatcher from leaking into later tests in the same
     * JVM.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun emptyFormShowsTheRequiredFieldErrorsWithoutSending() {
        // No FormData event comes first, so the check runs on the initial, empty form. The two
        // required fields get errors, while an empty email gets none because the email is
        // optional.
        viewModel.onEvent(AddRepairOrderEvent.AddRepairOrder)

        val state = viewModel.uiState.value
        assertEquals("Enter the RO number", state.repairOrderNumberError)
        assertEquals("Enter the customer's name", state.customerNameError)
        assertNull(state.customerEmailError)
    }

    @Test
    fun invalidEmailIsRejectedOnceTheRequiredFieldsAreFilled() {
        // The RO number and name are filled, so only the email check is left to fail.
        viewModel.onEvent(AddRepairOrderEvent.FormData("RO-1", "Jane", "not-an-email", null, null))
        viewModel.onEvent(AddRepairOrderEvent.AddRepairOrder)

        val state = viewModel.uiState.value
        assertNull(state.repairOrderNumberError)
        assertNull(state.customerNameError)
        // The expected text comes from the string resource, unlike the literal messages checked in
        // the first test.
        assertEquals(resources.getString(com.raldator.androidapp.R.string.add_customer_email_error), state.customerEmailError)
    }
}
