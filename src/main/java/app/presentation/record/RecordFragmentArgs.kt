/*
 * Rebuilds the record screen's navigation arguments from a Bundle and requires a non-null
 * recordVideoInfo entry. A missing key, a null value or an unsupported type throws instead of
 * returning.
 */
package app.presentation.record

import android.os.Bundle
import android.os.Parcelable
import com.raldator.androidapp.presentation.record.RecordVideoInfo
import androidx.navigation.NavArgs
import java.io.Serializable

data class RecordFragmentArgs(
  public val recordVideoInfo: RecordVideoInfo
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RecordFragmentArgs {
      // Sets the class loader so the bundle can unmarshal the app's own Parcelable or Serializable
      // classes.
      bundle.setClassLoader(RecordFragmentArgs::class.java.classLoader)
      val __recordVideoInfo : RecordVideoInfo?
      if (bundle.containsKey("recordVideoInfo")) {
        // This checks the declared class, not the stored value, so the branch taken is the same on
        // every call.
        if (Parcelable::class.java.isAssignableFrom(RecordVideoInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(RecordVideoInfo::class.java)) {
          __recordVideoInfo = bundle.get("recordVideoInfo") as RecordVideoInfo?
        } else {
          throw UnsupportedOperationException(RecordVideoInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__recordVideoInfo == null) {
          throw IllegalArgumentException("Argument \"recordVideoInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"recordVideoInfo\" is missing and does not have an android:defaultValue")
      }
      return RecordFragmentArgs(__recordVideoInfo)
    }
  }
}
