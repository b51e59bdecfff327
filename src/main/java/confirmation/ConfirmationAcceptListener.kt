package confirmation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.raldator.androidapp.presentation.common.dialog.confirmation.ConfirmationDialog
import com.raldator.androidapp.presentation.common.dialog.confirmation.ConfirmationDialogResult

/**
 * The confirmation dialog's accept button: reports Accept (with the request's extra data) under the dialog's
 * result key, then closes the dialog.
 */
class ConfirmationAcceptListener(private val dialog: ConfirmationDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        val bundle = Bundle().apply {
            putParcelable(dialog.requestKey, ConfirmationDialogResult.Accept(dialog.args.extraData))
        }
        dialog.setFragmentResult(dialog.requestKey, bundle)
        dialog.dismiss()
    }
}
