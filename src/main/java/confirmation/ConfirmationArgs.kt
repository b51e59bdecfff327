package confirmation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The confirmation dialog's navigation arguments (Safe Args), under the keys its actions write
 * (e.g. customers.ConfirmationDialogAction): title, description, button_title (the accept button's label,
 * the layout's own when null), extra (handed back in the result) and tag (the result key, the dialog's
 * default when null).
 */
data class ConfirmationArgs(
    val title: String,
    val message: String,
    val acceptText: String? = null,
    val extraData: String = "",
    val requestKey: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmationArgs {
            bundle.classLoader = ConfirmationArgs::class.java.classLoader
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Required argument \"title\" is missing or null.")
            val message = bundle.getString("description")
                ?: throw IllegalArgumentException("Required argument \"description\" is missing or null.")
            return ConfirmationArgs(
                title = title,
                message = message,
                acceptText = bundle.getString("button_title"),
                extraData = bundle.getString("extra").orEmpty(),
                requestKey = bundle.getString("tag"),
            )
        }
    }
}
