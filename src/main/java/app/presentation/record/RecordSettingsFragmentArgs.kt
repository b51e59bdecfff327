/*
 * Reads the settings screen's darkTheme argument from a Bundle and falls back to false when the
 * key is absent, so a missing entry does not throw.
 */
package app.presentation.record

import android.os.Bundle
import androidx.navigation.NavArgs

data class RecordSettingsFragmentArgs(
  public val darkTheme: Boolean = false
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RecordSettingsFragmentArgs {
      bundle.setClassLoader(RecordSettingsFragmentArgs::class.java.classLoader)
      val __darkTheme : Boolean
      if (bundle.containsKey("darkTheme")) {
        __darkTheme = bundle.getBoolean("darkTheme")
      } else {
        __darkTheme = false
      }
      return RecordSettingsFragmentArgs(__darkTheme)
    }
  }
}
