package app.presentation.record

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * A dialog's button click. Kind 1 is a close button: it cancels the dialog, which reports the cancellation
 * (the dialog's onCancel) and dismisses it.
 */
class DialogClickListener(
    private val dialog: DialogFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            1 -> dialog.requireDialog().cancel()
        }
    }
}
