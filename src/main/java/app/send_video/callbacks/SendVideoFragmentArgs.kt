/*
 * Holds the single required SendVideoInfo argument of the send-video screen and rebuilds it from a
 * Bundle. fromBundle throws if the key is missing, if the value is null, or if the type cannot be
 * stored in a Bundle. Otherwise equality and hashing follow sendVideoInfo alone.
 */
package app.send_video.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.raldator.androidapp.domain.entity.SendVideoInfo
import java.io.Serializable

class SendVideoFragmentArgs(
    val sendVideoInfo: SendVideoInfo
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SendVideoFragmentArgs

        if (sendVideoInfo != other.sendVideoInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sendVideoInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "SendVideoFragmentArgs(sendVideoInfo=$sendVideoInfo)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SendVideoFragmentArgs {
            // The class loader is set before reading so that the Bundle can unmarshal the app's
            // own Parcelable types.
            bundle.classLoader = SendVideoFragmentArgs::class.java.classLoader
            val __sendVideoInfo : SendVideoInfo?
            if (bundle.containsKey("sendVideoInfo")) {
                // This check depends only on the class, not on the bundle's contents, so an
                // unsupported type throws on every call that finds the key.
                if (Parcelable::class.java.isAssignableFrom(SendVideoInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(SendVideoInfo::class.java)) {
                    __sendVideoInfo = bundle.get("sendVideoInfo") as SendVideoInfo?
                } else {
                    throw UnsupportedOperationException(SendVideoInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__sendVideoInfo == null) {
                    throw IllegalArgumentException("Argument \"sendVideoInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sendVideoInfo\" is missing and does not have an android:defaultValue")
            }
            return SendVideoFragmentArgs(__sendVideoInfo)
        }
    }
}
