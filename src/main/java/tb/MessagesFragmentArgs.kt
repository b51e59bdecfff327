/*
 * Holds the single customerId argument of the messages screen and rebuilds it from the Bundle the
 * screen receives.
 */
package tb

import android.os.Bundle
import androidx.navigation.NavArgs

data class MessagesFragmentArgs(
    val customerId: Long
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessagesFragmentArgs {
            bundle.classLoader = MessagesFragmentArgs::class.java.classLoader
            // Presence is checked first because getLong returns 0 for a missing key. Without this
            // check, 0 would pass silently as a customer id.
            if (!bundle.containsKey("customerId")) {
                throw IllegalArgumentException("Required argument \"customerId\" is missing and does not have an android:defaultValue")
            }
            return MessagesFragmentArgs(bundle.getLong("customerId"))
        }
    }
}
