/*
 * Bottom-sheet dialog fragment that applies the app's bottom sheet theme and sets its sheet's
 * behaviour state once the view exists.
 */
package com.raldator.androidapp.presentation.base

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.raldator.androidapp.R

open class BottomSheetDialogFragmentAboveKeyboard : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle runs in onCreate because it must precede dialog creation.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // By onViewCreated the dialog exists; the cast assumes the BottomSheetDialog that
        // BottomSheetDialogFragment creates.
        val dialog = dialog as BottomSheetDialog
        dialog.behavior.state = 3
    }
}
