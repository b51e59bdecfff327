package util

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import databinding.EmptyStateBinding
import extensions.addDividerDecoration as addDividerDecorationImpl
import app.presentation.util.showText as showTextImpl

// List and empty-state helpers under the names that this package's callers import.

fun RecyclerView.addDividerDecoration() = addDividerDecorationImpl()

fun EmptyStateBinding.showText(@StringRes text: Int) = showTextImpl(text)
