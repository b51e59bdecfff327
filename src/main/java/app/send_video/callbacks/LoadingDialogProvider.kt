/*
 * Builds, but does not show, a non-cancelable AlertDialog titled with the loading string and using
 * the loading layout.
 */
package app.send_video.callbacks

import androidx.appcompat.app.AlertDialog
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.send_video.SendVideoFragment

internal class LoadingDialogProvider(
    private val fragment: SendVideoFragment,
) : Action0 {

    override operator fun invoke(): Any? {
        // Because setCancelable(false) blocks back-press dismissal, the caller must dismiss the
        // dialog itself.
        return AlertDialog.Builder(fragment.requireContext())
            .setTitle(fragment.requireContext().getString(R.string.loading_data))
            .setView(R.layout.layout_loading_dialog)
            .setCancelable(false)
            .create()
    }
}
