/*
 * Shows a retry bottom sheet configured by a title, a description and two flags, all read from the
 * fragment arguments in `onCreate`. `onCreateView` applies them. Non-blank texts replace the
 * layout's own text. One flag hides the close icon and sets whether the sheet can be cancelled,
 * and the other hides the retry button. A cancelled sheet posts a `Cancel` result to the parent
 * fragment manager under a single fixed key.
 */
package com.raldator.androidapp.presentation.common.dialog.retry

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.RetryDialogBinding

class RetryDialog : BottomSheetDialogFragment() {
    private lateinit var binding: RetryDialogBinding

    private var title = ""
    private var description = ""
    private var cancelable = true
    private var goBackEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireArguments().also { args ->
            title = args.getString(KEY_TITLE).orEmpty()
            description = args.getString(KEY_DESCRIPTION).orEmpty()
            // `getBoolean` returns `false` for a missing key. If the flags are absent from the
            // arguments, both fields end up `false`, not their `true` initial values.
            cancelable = args.getBoolean(KEY_CANCELABLE)
            goBackEnabled = args.getBoolean(KEY_GO_BACK_ENABLED)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = RetryDialogBinding.inflate(inflater, container, false)

        // A blank or missing text leaves the layout's default text in place.
        if (title.isNotBlank()) {
            binding.titleView.text = title
        }
        if (description.isNotBlank()) {
            binding.descriptionView.text = description
        }

        binding.closeIcon.visibility = if (cancelable) View.VISIBLE else View.GONE
        binding.retryButton.visibility = if (goBackEnabled) View.VISIBLE else View.GONE

        // Back press and touch outside follow the same flag that shows the close icon. When the
        // flag is false, `onCancel` is not reached that way.
        isCancelable = cancelable

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeIcon.setOnClickListener {
            dismiss()
        }

        binding.contactButton.setOnClickListener {
            dismiss()
        }

        binding.retryButton.setOnClickListener {
        }
    }

    /**
     * Only cancellation reaches this method. The `dismiss()` calls in the click listeners do not,
     * so those buttons post no result.
     */
    override fun onCancel(dialog: DialogInterface) {
        val result = Bundle().apply {
            putParcelable(KEY_RESULT, RetryDialogResult.Cancel)
        }
        // The same constant serves as both the request key and the bundle key, so a listener reads
        // the result with `KEY_RESULT` from a result registered under `KEY_RESULT`.
        parentFragmentManager.setFragmentResult(resultKey, result)
    }

    companion object {
        private const val resultKey = "RETRY_DIALOG_RESULT"
        const val KEY_RESULT: String = resultKey

        private const val KEY_TITLE = "TITLE_KEY"
        private const val KEY_DESCRIPTION = "DESCRIPTION_KEY"
        private const val KEY_CANCELABLE = "CANCELABLE_KEY"
        private const val KEY_GO_BACK_ENABLED = "GO_BACK_ENABLED_KEY"
    }
}
