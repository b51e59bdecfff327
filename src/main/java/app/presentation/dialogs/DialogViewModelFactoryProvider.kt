package app.presentation.dialogs

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.raldator.androidapp.presentation.browsers.contacts.detail.ContactDetailsDialog
import com.raldator.androidapp.presentation.browsers.contacts.detail.ContactDetailsViewModelProviderFactory
import com.raldator.androidapp.presentation.videos.dialogs.send_by_whatsapp.SendByWhatsAppDialog
import com.raldator.androidapp.presentation.videos.dialogs.send_by_whatsapp.SendByWhatsAppViewModelProviderFactory

// kind 0 builds the factory for the WhatsApp dialog, any other kind the one for the contact details dialog.
class DialogViewModelFactoryProvider(
    val dialog: BottomSheetDialogFragment,
    val kind: Int
) : () -> Any {

    /**
     * The cast must match kind: any dialog of the wrong type throws ClassCastException.
     */
    override fun invoke(): Any = when (kind) {
        0 -> (dialog as SendByWhatsAppDialog).let {
            SendByWhatsAppViewModelProviderFactory(
                it.viewModelAssistedFactory,
                it.args.videoId,
                it.args.customerPhone,
                it.args.whatsappMessage
            )
        }
        else -> (dialog as ContactDetailsDialog).let {
            ContactDetailsViewModelProviderFactory(
                it.assistedFactory,
                it.args.name,
                it.args.emails.toList(),
                it.args.phoneNumbers.toList()
            )
        }
    }
}
