/*
 * Shows a bottom-sheet confirmation dialog built from navigation arguments and reports the outcome
 * as a fragment result. onCreate settles the result key before anything is shown. onCreateView
 * fills the title, the message and an optional accept label. onViewCreated hands this fragment to
 * the close and accept button listeners. Cancelling posts a Cancel result carrying args.extraData
 * under the same key.
 */
package com.raldator.androidapp.presentation.common.dialog.confirmation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import bindings.DialogConfirmationBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import confirmation.ConfirmationAcceptListener
import confirmation.ConfirmationArgs
import app.presentation.record.DialogClickListener

class ConfirmationDialog : BottomSheetDialogFragment() {

    lateinit var binding: DialogConfirmationBinding
    val args by navArgs<ConfirmationArgs>()
    /**
     * This string is both the fragment result key and the bundle key, so the receiver must listen
     * with whichever value ends up here.
     */
    var requestKey: String = "CONFIRM_DIALOG_RESULT"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A caller-supplied key replaces the default result key
        args.requestKey?.let { requestKey = it }
    }

    override fun onCancel(dialog: DialogInterface) {
        val bundle = Bundle().apply {
            putParcelable(requestKey, ConfirmationDialogResult.Cancel(args.extraData))
        }
        setFragmentResult(requestKey, bundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogConfirmationBinding.inflate(inflater, container)

        binding.titleText.text = args.title

        binding.messageText.text = args.message

        // When acceptText is null, the button keeps the label from its layout.
        if (args.acceptText != null) {
            binding.acceptButton.text = args.acceptText
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener(DialogClickListener(this, 1))

        binding.acceptButton.setOnClickListener(ConfirmationAcceptListener(this))
    }
}
