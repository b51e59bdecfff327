/*
 * Holds the dialog's two required navigation arguments and rebuilds them from a Bundle.
 */
package app.videos.postonsocial

import androidx.navigation.NavArgs
import android.os.Bundle

data class PostOnSocialDialogArgs(
    val videoId: String,
    val socialMediaName: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PostOnSocialDialogArgs {
            // Set before any read, so values in the bundle load with this class's loader.
            bundle.classLoader = PostOnSocialDialogArgs::class.java.classLoader
            val __videoId: String
            // A missing key and a key present with a null value both throw
            // IllegalArgumentException. videoId is checked first, so a bundle that lacks both
            // reports videoId.
            if (bundle.containsKey("videoId")) {
                __videoId = bundle.getString("videoId") ?: throw IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
            }
            val __socialMediaName: String
            if (bundle.containsKey("socialMediaName")) {
                __socialMediaName = bundle.getString("socialMediaName") ?: throw IllegalArgumentException("Argument \"socialMediaName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"socialMediaName\" is missing and does not have an android:defaultValue")
            }
            return PostOnSocialDialogArgs(__videoId, __socialMediaName)
        }
    }

}
