package toast

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Shows short messages as toasts. Each screen gets its own instance (built by the fragment component with
 * the application context), so lastMessage is the last text that screen showed. A new message replaces
 * the toast still on screen.
 */
class ToastUtil {
    lateinit var context: Context
    var lastMessage: String = ""
    private var toast: Toast? = null

    /**
     * duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG. A null message shows nothing.
     */
    fun show(duration: Int = Toast.LENGTH_SHORT, message: String?) {
        if (message == null) return
        toast?.cancel()
        lastMessage = message
        toast = Toast.makeText(context, message, duration).also { it.show() }
    }

    fun show(@StringRes messageRes: Int) {
        show(Toast.LENGTH_SHORT, context.getString(messageRes))
    }
}
