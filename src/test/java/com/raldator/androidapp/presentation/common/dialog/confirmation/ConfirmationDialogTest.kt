/*
 * Hosts ConfirmationDialog in a bare FragmentActivity and listens for a fragment result under the
 * key passed in the dialog's "tag" argument. Each test taps one button and checks that exactly one
 * result arrived, carrying the "extra" argument, as Accept or Cancel. The main looper is idled
 * after showing the dialog and after each click, so pending fragment work and result delivery have
 * run before anything is asserted.
 */
package com.raldator.androidapp.presentation.common.dialog.confirmation

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.raldator.androidapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The confirmation dialog reports the user's answer, with the caller's extra data, under the caller's key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfirmationDialogTest {

    private fun showDialog(results: MutableList<ConfirmationDialogResult>): ConfirmationDialog {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup creates the activity, so it is in place when the dialog's
        // views are inflated from it.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // The listener is tied to the activity's lifecycle and reads the parcelable stored under
        // the same key it was registered with.
        activity.supportFragmentManager.setFragmentResultListener("DELETE_CUSTOMER", activity) { key, bundle: Bundle ->
            @Suppress("DEPRECATION")
            results += bundle.getParcelable<ConfirmationDialogResult>(key)!!
        }
        val dialog = ConfirmationDialog().apply {
            // "tag" names the result key and must match the listener's key above; "extra" is
            // returned unchanged inside the result.
            arguments = bundleOf(
                "title" to "Delete customer", "description" to "Delete Ann?", "button_title" to "Delete",
                "extra" to "42", "tag" to "DELETE_CUSTOMER"
            )
        }
        // commitNow adds the dialog synchronously and without a fragment tag, so the binding can
        // be read as soon as this returns.
        activity.supportFragmentManager.beginTransaction().add(dialog, null).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun acceptReportsAcceptWithTheExtraData() {
        val results = mutableListOf<ConfirmationDialogResult>()
        val dialog = showDialog(results)
        // The accept button shows the "button_title" argument.
        assertEquals("Delete", dialog.binding.acceptButton.text.toString())

        dialog.binding.acceptButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one Accept carrying "42": the result is delivered once.
        assertEquals(listOf(ConfirmationDialogResult.Accept("42")), results)
    }

    @Test
    fun closeReportsCancelWithTheExtraData() {
        val results = mutableListOf<ConfirmationDialogResult>()
        val dialog = showDialog(results)

        dialog.binding.closeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The close button reports Cancel, still carrying the extra.
        assertEquals(listOf(ConfirmationDialogResult.Cancel("42")), results)
    }
}
