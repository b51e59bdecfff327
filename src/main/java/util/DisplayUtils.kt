package util

import android.content.Context
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.presentation.image.loadImage

/**
 * View helpers shared by screens: dp to pixels, showing the keyboard for a field, colouring a label from
 * a colour resource, loading a thumbnail, and the e-mail check of the forms.
 */
object DisplayUtils {

    /** dp converted to whole pixels on the context's display. */
    @JvmStatic
    fun px(dp: Int, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    /** Focuses the view and opens the soft keyboard for it. */
    @JvmStatic
    fun showKeyboard(view: View) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Sets the text colour of the label from a colour resource. */
    @JvmStatic
    fun applyColor(@ColorRes color: Int, view: TextView) {
        view.setTextColor(ContextCompat.getColor(view.context, color))
    }

    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        view.loadImage(url)
    }

    /** True when the text has the form of an e-mail address. */
    @JvmStatic
    fun isValidEmail(email: CharSequence): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
