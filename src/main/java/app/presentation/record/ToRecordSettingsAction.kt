/*
 * Navigation action to the record settings screen that packs darkTheme into a fresh Bundle on each
 * read. Unlike the receiving args, which default to false, it defaults to true.
 */
package app.presentation.record

import android.os.Bundle
import androidx.navigation.NavDirections
import com.raldator.androidapp.R

public data class ToRecordSettingsAction(
  public val darkTheme: Boolean = true
) : NavDirections {
  override val actionId: Int = R.id.toRecordSettings

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("darkTheme", this.darkTheme)
      return result
    }

  override fun toString(): String =
    "ActionRecordFragmentToRecordSettingsFragment(darkTheme=$darkTheme)"
}
