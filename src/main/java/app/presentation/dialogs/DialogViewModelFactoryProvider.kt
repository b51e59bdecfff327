/*
 * Builds the ViewModelProvider.Factory for one of two bottom-sheet dialogs, reading that dialog's
 * own viewModelFactory and navigation args each time it is invoked.
 */
package app.presentation.dialogs

import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.raldator.androidapp.presentation.browsers.contacts.detail.ContactDetailsDialog
import com.raldator.androidapp.presentation.browsers.contacts.detail.ContactDetailsViewModelProviderFactory
import com.raldator.androidapp.presentation.videos.dialogs.send_by_whatsapp.SendByWhatsAppDialog
import com.raldator.androidapp.presentation.videos.dialogs.send_by_whatsapp.CustomersViewModel

// kind 0 builds the factory for the WhatsApp dialog, any other kind the one for the contact details dialog.
class DialogViewModelFactoryProvider(
    val dialog: BottomSheetDialogFragment,
    val kind: Int
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = when (kind) {
        // The cast throws ClassCastException if kind does not match the dialog's actual type, so
        // both fields must be set together.
        0 -> (dialog as SendByWhatsAppDialog).let {
            // Here a CustomersViewModel instance serves as the factory, built from the video id,
            // phone and message.
            CustomersViewModel(
                it.viewModelFactory,
                it.args.videoId,
                it.args.customerPhone,
                it.args.whatsappMessage
            )
        }
        else -> (dialog as ContactDetailsDialog).let {
            // The email and phone args are turned into Lists before being handed on.
            ContactDetailsViewModelProviderFactory(
                it.viewModelFactory,
                it.args.name,
                it.args.emailList.toList(),
                it.args.phoneNumberList.toList()
            )
        }
    }
}
