package com.raldator.androidapp.presentation.login

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.raldator.androidapp.AppTestRunner
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The real App's login screen: the request-account button shows how to get an account; OK closes it. */
@RunWith(AppTestRunner::class)
class RequestAccountTest {

    @Test
    fun requestAccountShowsTheMessageAndOkClosesIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

        assertEquals(
            activity.getString(R.string.login_email_dialog_message),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        )
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}
