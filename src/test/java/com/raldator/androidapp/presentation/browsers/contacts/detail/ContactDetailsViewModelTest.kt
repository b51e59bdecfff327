/*
 * Drives ContactDetailsViewModel with its Main dispatcher swapped for an unconfined test
 * dispatcher. Each test starts an async read of the first effect, sends events, and compares the
 * single ConfirmedContactDetails effect that comes out. Main must be reset after each test, or the
 * replacement dispatcher would leak into the next one.
 */
package com.raldator.androidapp.presentation.browsers.contacts.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** Confirming a device contact's details hands on the chosen email and phone number (the first by default). */
@OptIn(ExperimentalCoroutinesApi::class)
class ContactDetailsViewModelTest {

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun confirmingSendsTheChosenEmailAndPhone() = runTest {
        val viewModel = ContactDetailsViewModel("Ann Lee", listOf("ann@work.com", "ann@home.com"), listOf("555-1", "555-2"))
        // The read of the first effect is created before any event is sent, so the confirmation
        // can be awaited afterwards.
        val confirmed = async { viewModel.effects.first() }

        // Index 1 picks the second email. No phone is selected, so the first number in the list,
        // index 0, is the one expected.
        viewModel.onEvent(ContactDetailsEvent.SelectEmail(1))
        viewModel.onEvent(ContactDetailsEvent.ConfirmContactDetails)

        assertEquals(
            ContactDetailsEffect.ConfirmedContactDetails("Ann Lee", "ann@home.com", "555-1"),
            confirmed.await(),
        )
    }

    @Test
    fun aContactWithoutEmailConfirmsAnEmptyOne() = runTest {
        // An empty email list still confirms, with "" in place of the email.
        val viewModel = ContactDetailsViewModel("Bo", emptyList(), listOf("555-3"))
        val confirmed = async { viewModel.effects.first() }

        viewModel.onEvent(ContactDetailsEvent.ConfirmContactDetails)

        assertEquals(ContactDetailsEffect.ConfirmedContactDetails("Bo", "", "555-3"), confirmed.await())
    }
}
