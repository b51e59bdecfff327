/*
 * Shows an error message with a retry button inside a FrameLayout.
 */
package com.raldator.androidapp.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.raldator.androidapp.R
import databinding.ErrorViewBinding

class ErrorView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
  /**
   * The layout is inflated unattached, then added as a child before binding, so the bound views
   * live inside this view.
   */
  private val binding = ErrorViewBinding.bind(
    LayoutInflater.from(context).inflate(R.layout.error_view, this, false).apply(this::addView)
  )

  fun setMessage(message: String) {
    binding.messageText.text = message
  }

  fun setOnRetryClick(retryBlock: () -> Unit) {
    // Each call replaces the previous retry listener.
    binding.retryButton.setOnClickListener { retryBlock() }
  }

  companion object {
    const val INITIAL_STATE = 0
  }
}
