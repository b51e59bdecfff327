/*
 * Carries the videoId navigation argument for the duplicate-video dialog. It reads the argument
 * back from a Bundle and throws IllegalArgumentException when the key is absent or its value is
 * null.
 */
package app.video.duplicate

import androidx.navigation.NavArgs
import android.os.Bundle

data class DuplicateVideoDialogArgs(
    val videoId: String
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DuplicateVideoDialogArgs {
            // Sets the class loader before any read, so parcelled values load with this app's
            // classes.
            bundle.classLoader = DuplicateVideoDialogArgs::class.java.classLoader
            return DuplicateVideoDialogArgs(
                if (bundle.containsKey("videoId")) {
                    bundle.getString("videoId") ?: throw IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
