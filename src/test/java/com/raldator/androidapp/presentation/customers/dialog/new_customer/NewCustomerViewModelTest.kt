/*
 * Checks the order in which NewCustomerViewModel applies its form rules. submit updates the form,
 * sends AddCustomer, runs the main looper and returns uiState. The use case is built from an
 * in-memory Room database and a Retrofit service at a local address, and only the error fields and
 * isSubmitting are asserted. One view model serves all three cases, so each submit's result
 * replaces the one before.
 */
package com.raldator.androidapp.presentation.customers.dialog.new_customer

import android.app.Application
import android.os.Looper
import androidx.room.Room
import app.data.flows.CustomerRepositoryImpl
import app.remote.CustomerRemoteDataSource
import app.resources.ResourceProvider
import app.state.NewCustomerUiState
import app.usecase.CreateCustomerUseCase
import com.raldator.androidapp.R
import com.raldator.androidapp.data.api.RaldaTorService
import com.raldator.androidapp.data.dao.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** The add-customer form's rules, checked in order: a name, then a well-formed email, then one way to reach them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewCustomerViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val service = Retrofit.Builder().baseUrl("http://localhost/api/").build().create(RaldaTorService::class.java)
    private val viewModel = NewCustomerViewModel("", "", "", ResourceProvider(app), CreateCustomerUseCase(
        CustomerRepositoryImpl(db.customerDao(), db.remoteKeyDao(), db.franchiseDao(), CustomerRemoteDataSource(service))
    ))

    @After
    fun tearDown() = db.close()

    private fun submit(name: String, email: String, phone: String): NewCustomerUiState {
        viewModel.onEvent(NewCustomerEvent.UpdateFormEvent(name, email, phone))
        viewModel.onEvent(NewCustomerEvent.AddCustomer)
        // Idling the main looper finishes any work the view model posted to Main before uiState is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.uiState.value
    }

    @Test
    fun eachRuleShowsItsMessageUnderItsField() {
        // A blank name fails first, and emailError stays null, so the malformed email is not
        // reported in the same pass.
        with(submit(" ", "ann@mail", "")) {
            assertEquals(app.getString(R.string.customer_name_required_error), nameError)
            assertNull(emailError)
        }
        // Once a name is given, an email with no dot after the @ is rejected, even though a phone
        // number is present.
        with(submit("Ann Lee", "ann@mail", "555 0101")) {
            assertNull(nameError)
            assertEquals(app.getString(R.string.valid_email_address_error), emailError)
        }
        // With both email and phone empty, the same message appears under both fields and
        // isSubmitting stays false.
        with(submit("Ann Lee", "", "")) {
            assertEquals(app.getString(R.string.please_provide_atleast_one_contact), emailError)
            assertEquals(app.getString(R.string.please_provide_atleast_one_contact), phoneError)
            assertEquals(false, isSubmitting)
        }
    }
}
