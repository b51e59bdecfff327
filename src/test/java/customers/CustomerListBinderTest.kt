/*
 * Binds one inflated customer row twice with the binder that the customers fragment's adapter
 * uses. The first customer has badges and an email-only status, the second has neither, so the
 * test shows that a second bind resets what the first one set.
 */
package customers

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.list.HolderCallback
import com.raldator.androidapp.databinding.ItemCustomerBinding
import com.raldator.androidapp.presentation.customers.CustomersFragment
import com.raldator.androidapp.domain.entity.Customer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDateTime

/** A customers list row shows its customer's badges and status, also when the row is reused for another customer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomerListBinderTest {

    @Test
    fun aReusedRowShowsOnlyItsNewCustomersBadgesAndStatus() {
        val app: Application = RuntimeEnvironment.getApplication()
        // The FrameLayout parent supplies layout params, and false keeps the row detached from it.
        val binding = ItemCustomerBinding.inflate(LayoutInflater.from(app), FrameLayout(app), false)
        // HolderCallback wraps an anonymous subclass, since RecyclerView.ViewHolder is abstract.
        val holder = HolderCallback(object : RecyclerView.ViewHolder(binding.root) {})
        // The binder as the customers list builds its adapter with it.
        val binder = CustomersFragment().customersAdapter.binder
        // Only the hot prospect flag, the unread count and the status change between the two
        // binds; every other field stays the same.
        fun customer(hotProspect: Boolean, unread: Int, status: Customer.Status) =
            CustomerViewEntity(1, "Ann Lee", false, hotProspect, "See you", LocalDateTime.now(), unread, status)

        binder.bind(app, binding, customer(true, 2, Customer.Status.EMAIL_ONLY), holder)
        assertEquals("Email only", binding.statusText.text.toString())
        assertEquals("2", binding.unreadBadge.text.toString())
        assertTrue(binding.hotProspectBadge.isVisible && binding.unreadBadge.isVisible)

        binder.bind(app, binding, customer(false, 0, Customer.Status.OTHER), holder)
        // The OTHER status leaves the status text empty instead of keeping "Email only".
        assertEquals("", binding.statusText.text.toString())
        // An unread count of 0 hides the unread badge.
        assertFalse(binding.hotProspectBadge.isVisible || binding.unreadBadge.isVisible)
    }
}
