/*
 * Drives the whole app under AppTestRunner against a new StubServer per test. Each test logs in
 * through the start screen and the web-login activity, reaches a screen by clicks or navigation,
 * and checks both the views and, through api, the server's data. Activities and fragments advance
 * only as the main looper runs, so every wait goes through await, which idles the looper in steps
 * and polls a lookup until it yields a value. tabs and shown find fragments inside the tab host;
 * row scrolls a list so a view holder exists for a position.
 */
package com.raldator.androidapp.presentation.customers

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.presentation.common.RevealSwipeCallback
import app.remote.StubServer
import com.raldator.androidapp.AppTestRunner
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.activities.MainActivity
import com.raldator.androidapp.presentation.browsers.contacts.ContactBrowserFragment
import com.raldator.androidapp.presentation.browsers.contacts.detail.ContactDetailsDialog
import com.raldator.androidapp.presentation.browsers.vehicle.VehicleBrowserFragment
import com.raldator.androidapp.presentation.common.dialog.confirmation.ConfirmationDialog
import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListDialog
import com.raldator.androidapp.presentation.customers.dialog.new_customer.NewCustomerDialog
import com.raldator.androidapp.presentation.login.web_login.LoginWebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The customers tab and the pickers in the real App against the server stand-in, logged in through the web login. */
@RunWith(AppTestRunner::class)
class CustomersAndPickersTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer().asAppServer()
        // AppTestRunner grants only the manifest's normal permissions, so the runtime ones these
        // tests need are granted here.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA)
    }

    @After
    fun tearDown() {
        server.close()
    }

    /** Runs the main looper while the app's requests and queries run, until [value] gives something. */
    private fun <T> await(value: () -> T?): T {
        // 300 rounds of 50 ms of looper time and a 30 ms real sleep give a lookup 15 s of looper
        // time and at least 9 s of wall time.
        repeat(300) {
            // idleFor moves the paused main looper's clock forward and runs the messages that fall
            // due, delayed ones included.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            // The real sleep gives threads outside the looper, which do not follow its clock, time
            // to finish.
            Thread.sleep(30)
        }
        // error throws IllegalStateException, which fails the calling test.
        error("timed out")
    }

    private fun loggedIn(): MainActivity {
        // The first MainActivity is only used to click textView, which is expected to start the
        // web login.
        val start = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await { start.findViewById<View>(R.id.textView) }.performClick()
        // The intent the click started becomes LoginWebActivity's own intent.
        val web = Robolectric.buildActivity(LoginWebActivity::class.java, await { shadowOf(app).nextStartedActivity }).setup()
        // Takes and drops the next activity started after setup, so the lookup after newIntent
        // sees only the one the redirect starts.
        await { shadowOf(app).nextStartedActivity }
        // The redirect delivers a token the server issued for EMAIL, along with userid 1, as a new
        // intent to the running web-login activity.
        web.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(
            "com.raldator.androidapp://auth/session/oidc_mobile_token?access_token=${server.login(EMAIL)}&userid=1")))
        return Robolectric.buildActivity(MainActivity::class.java, await { shadowOf(app).nextStartedActivity }).setup().get()
    }

    /** The main menu's tabs: their host holds the tab screens, the pickers and the dialogs they open. */
    private fun MainActivity.tabs(): NavHostFragment {
        // Two levels are walked: root_fragments' NavHostFragment, then its primary fragment's tab
        // host. The !! fails the test if no primary fragment is set.
        val root = supportFragmentManager.findFragmentById(R.id.root_fragments) as NavHostFragment
        return root.childFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .findFragmentById(R.id.navigation_host_fragment) as NavHostFragment
    }

    /**
     * Returns the newest fragment of type F once it has a view, so callers can call requireView at
     * once.
     */
    private inline fun <reified F : Fragment> MainActivity.shown(): F =
        await { tabs().childFragmentManager.fragments.filterIsInstance<F>().lastOrNull()?.takeIf { it.view != null } }

    private fun MainActivity.customers(): CustomersFragment {
        requireViewById<View>(R.id.fragment_item_customers).performClick()
        // The wait ends only at 13 rows, the server's first page of 10 plus the second page's 3.
        return await { shown<CustomersFragment>().takeIf { it.customersAdapter.itemCount == 13 } }
    }

    /**
     * snapshot lists the paged items loaded so far, with null in place of rows not yet loaded.
     */
    private fun CustomersFragment.names() = customersAdapter.snapshot().map { it?.name }

    /**
     * Scrolling first lets the next looper run lay out that position, so
     * findViewHolderForAdapterPosition can return a holder.
     */
    private fun Fragment.row(list: Int, position: Int) =
        await { requireView().requireViewById<RecyclerView>(list).apply { scrollToPosition(position) }.findViewHolderForAdapterPosition(position) }

    /** The server's answer to an API call of the logged-in user. */
    private fun api(path: String): String {
        // Asks the server directly with a bearer token for EMAIL, so the results do not depend on
        // what the app shows.
        val connection = URL("${server.url}/api/$path").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer ${server.login(EMAIL)}")
        return connection.inputStream.bufferedReader().readText()
    }

    @Test
    fun theCustomersTabPagesTheServersCustomersAndFiltersThem() {
        val customers = loggedIn().customers()
        // 13 customers: the server's first page of 10 and its second.
        assertEquals("Maria Lopez", customers.names().first())

        customers.binding.addButton.performClick()
        val filters = await { customers.parentFragmentManager.fragments.filterIsInstance<OptionListDialog>().firstOrNull() }
        // Position 1 in the filter list is expected to narrow the 13 customers to 2.
        filters.row(R.id.recyclerView, 1).itemView.performClick()

        assertEquals(listOf("Maria Lopez", "Tom Becker"), await { customers.names().takeIf { it.size == 2 } })
    }

    @Test
    fun theFilterListsCloseButtonClosesIt() {
        val customers = loggedIn().customers()
        customers.binding.addButton.performClick()
        val filters = await { customers.parentFragmentManager.fragments.filterIsInstance<OptionListDialog>().firstOrNull()?.view }
        filters.requireViewById<View>(R.id.closeButton).performClick()

        // takeIf turns false into null, so await keeps polling until no OptionListDialog is left.
        await { customers.parentFragmentManager.fragments.none { it is OptionListDialog }.takeIf { it } }
    }

    @Test
    fun aRowSwipedAwayIsUnassignedOnTheServerOnceConfirmed() {
        val main = loggedIn()
        val customers = main.customers()
        // onSwiped is called directly on row 1 as a left swipe, which is expected to open a
        // ConfirmationDialog.
        RevealSwipeCallback(main, customers).onSwiped(customers.row(R.id.recycler_view, 1), ItemTouchHelper.LEFT)

        main.shown<ConfirmationDialog>().requireView().requireViewById<View>(R.id.acceptButton).performClick()

        await { customers.takeIf { "James Carter" !in it.names() } }
        // Checks the server's list, so the unassignment must have reached the server and not only
        // the screen.
        assertEquals(false, "James Carter" in api("customers"))
    }

    @Test
    fun aDeviceContactPrefillsTheNewCustomerThatTheServerCreates() {
        // Registers device.PhoneContacts under the contacts authority, so the inserts below and
        // the app's contact queries both reach it.
        Robolectric.setupContentProvider(device.PhoneContacts::class.java, ContactsContract.AUTHORITY)
        // The new raw contact's id, the uri's last path segment, ties the name and email rows to
        // it.
        val id = app.contentResolver.insert(ContactsContract.RawContacts.CONTENT_URI, ContentValues())!!.lastPathSegment!!
        for ((kind, value) in listOf(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE to "Ann Lee",
                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE to "ann@mail.example")) {
            app.contentResolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
                put(ContactsContract.Data.RAW_CONTACT_ID, id.toLong())
                put(ContactsContract.Data.MIMETYPE, kind)
                put(ContactsContract.Data.DATA1, value)
            })
        }
        val main = loggedIn()
        main.customers().viewModel.onEvent(CustomerListAction.NavigateToContacts)

        main.shown<ContactBrowserFragment>().row(R.id.recycler_result, 0).itemView.performClick()
        main.shown<ContactDetailsDialog>().requireView().requireViewById<View>(R.id.confirm_button).performClick()
        val form = main.shown<NewCustomerDialog>().requireView()
        assertEquals("Ann Lee", form.requireViewById<EditText>(R.id.name_input).text.toString())
        form.requireViewById<View>(R.id.button_send).performClick()

        // Polls the server's search until the new email appears, which shows the form was sent.
        await { api("customers?search=ann").takeIf { "ann@mail.example" in it } }
    }

    @Test
    fun theVinTheCameraSeesFillsTheVehicleSearch() {
        val main = loggedIn()
        main.tabs().navController.navigate(R.id.vehicleBrowserFragment)
        // The test expects the search input to end up with only the 17-character code from the
        // second line, without the first line or the label.
        device.PhoneCamera.seen = "WARRANTY CARD\nVIN YV4A22RK7L1234567"

        main.shown<VehicleBrowserFragment>().requireView().requireViewById<View>(R.id.action_button).performClick()

        // Waits until the search has run and found exactly one vehicle.
        val browser = await { main.shown<VehicleBrowserFragment>().takeIf { it.viewModel.state.value.vehicles.size == 1 } }
        assertEquals("YV4A22RK7L1234567", browser.requireView().requireViewById<EditText>(R.id.search_input).text.toString())
    }

    private companion object {
        const val EMAIL = "alex@northside.example"
    }
}
