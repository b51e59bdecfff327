// Stand-in for Intercom's messenger screen (io.intercom.android.sdk.activities), which Intercom.displayMessageComposer
// opens: a conversation with support for the logged-in user. No chat service stands behind it here, so it shows
// who is logged in and an empty message box.
package io.intercom.android.sdk.activities

import android.app.Activity
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import io.intercom.android.sdk.Intercom

class IntercomMessengerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val user = Intercom.client().loggedInUserId
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = "Chat with support" })
            addView(TextView(context).apply { text = if (user.isNullOrEmpty()) "Visitor" else "User $user" })
            addView(EditText(context).apply { hint = "Write a message…" })
        })
    }
}
