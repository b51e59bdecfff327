// Stand-in for Intercom's io.intercom.android.sdk.Intercom (chat support; Intercom's servers cannot be reached
// here, and the served SDK needs Compose libraries that are not served). It keeps who is logged in; the message
// composer has no conversation service behind it, so displayMessageComposer records that it was asked for and shows
// a toast naming the logged-in user in place of Intercom's messenger screen.
package io.intercom.android.sdk

import android.app.Application
import android.util.Log
import android.widget.Toast
import io.intercom.android.sdk.identity.Registration

class Intercom private constructor(val apiKey: String, val appId: String) {

    /** The user id of an identified login, "" for an unidentified one, null when nobody is logged in. */
    var loggedInUserId: String? = null
        private set

    var composerRequests = 0
        private set

    fun loginIdentifiedUser(registration: Registration) {
        loggedInUserId = registration.userId
    }

    fun loginUnidentifiedUser() {
        loggedInUserId = ""
    }

    fun logout() {
        loggedInUserId = null
    }

    fun displayMessageComposer() {
        if (loggedInUserId == null) {
            Log.e(TAG, "displayMessageComposer: no user is logged in")
            return
        }
        composerRequests++
        Log.i(TAG, "displayMessageComposer for user [$loggedInUserId]: no chat service here")
        Toast.makeText(application ?: return, "Chat support (stand-in) for user [$loggedInUserId]: no chat service here", Toast.LENGTH_LONG).show()
    }

    companion object {
        private const val TAG = "Intercom"
        private var instance: Intercom? = null
        private var application: Application? = null

        @JvmStatic
        @Synchronized
        fun initialize(application: Application, apiKey: String, appId: String) {
            if (instance == null) instance = Intercom(apiKey, appId)
            this.application = application
        }

        @JvmStatic
        @Synchronized
        fun client(): Intercom =
            instance ?: throw IllegalStateException("Please call Intercom.initialize() before requesting the client.")
    }
}
