// Stand-in for Intercom's io.intercom.android.sdk.Intercom (chat support; Intercom's servers cannot be reached
// here, and the served SDK needs Compose libraries that are not served). It keeps who is logged in; the message
// composer (activities/IntercomMessengerActivity) has no conversation service behind it.
package io.intercom.android.sdk

import android.app.Application
import android.content.Intent
import android.util.Log
import io.intercom.android.sdk.activities.IntercomMessengerActivity
import io.intercom.android.sdk.identity.Registration

class Intercom private constructor(private val application: Application, val apiKey: String, val appId: String) {

    /** The user id of an identified login, "" for an unidentified one, null when nobody is logged in. */
    var loggedInUserId: String? = null
        private set

    fun loginIdentifiedUser(registration: Registration) {
        loggedInUserId = registration.userId
        Log.i(TAG, "loginIdentifiedUser: user id [${registration.userId}]")
    }

    fun loginUnidentifiedUser() {
        loggedInUserId = ""
    }

    fun logout() {
        loggedInUserId = null
        Log.i(TAG, "logout")
    }

    fun displayMessageComposer() {
        if (loggedInUserId == null) {
            Log.e(TAG, "displayMessageComposer: no user is logged in")
            return
        }
        application.startActivity(Intent(application, IntercomMessengerActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        private const val TAG = "Intercom"
        private var instance: Intercom? = null

        @JvmStatic
        @Synchronized
        fun initialize(application: Application, apiKey: String, appId: String) {
            if (instance?.application !== application) instance = Intercom(application, apiKey, appId)
            Log.i(TAG, "initialize: app id [$appId]")
        }

        @JvmStatic
        @Synchronized
        fun client(): Intercom =
            instance ?: throw IllegalStateException("Please call Intercom.initialize() before requesting the client.")
    }
}
