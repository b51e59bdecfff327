package app.presentation.util

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import databinding.EmptyStateBinding

/**
 * Shows the loading layout with the text, and hides the progress bar and the error, error-list and
 * empty-list layouts.
 */
fun EmptyStateBinding.showText(@StringRes text: Int) {
    progressBar.isVisible = false
    loadingLayout.isVisible = true
    listWithError.isVisible = false
    errorLayout.isVisible = false
    emptyListLayout.isVisible = false
    emptyListText.isVisible = true
    emptyListText.setText(text)
}
