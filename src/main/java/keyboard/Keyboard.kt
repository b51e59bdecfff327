package keyboard

import android.view.View
import androidx.fragment.app.Fragment
import util.DisplayUtils

/** Focuses the field and opens the soft keyboard for it. */
fun Fragment.showKeyboard(view: View) = DisplayUtils.showKeyboard(view)
