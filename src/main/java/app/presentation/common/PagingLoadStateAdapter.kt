/*
 * Shows a footer row for Paging load states: a spinner while loading, and a retry button with
 * error text after a failure.
 */
package app.presentation.common

import databinding.MessageType

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

class PagingLoadStateAdapter(val retryCallback: () -> Unit) :
    LoadStateAdapter<PagingLoadStateAdapter.LoadStateViewHolder>() {

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.binding.progressBar.setVisibility(if (loadState is LoadState.Loading) View.VISIBLE else View.GONE)
        holder.binding.retryButton.setVisibility(if (loadState is LoadState.Error) View.VISIBLE else View.GONE)
        // Error text shows only when the error has a non-blank message. An Error with a null or
        // blank message shows the retry button alone, and Loading or NotLoading hides all three
        // views.
        val errorVisibility = if (!(loadState as? LoadState.Error)?.error?.message.isNullOrBlank())
            View.VISIBLE else View.GONE
        holder.binding.errorMsg.setVisibility(errorVisibility)
        holder.binding.errorMsg.text = (loadState as? LoadState.Error)?.error?.message
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): LoadStateViewHolder {
        // The holder sets its retry listener once in init, so rebinding to a new state never adds
        // listeners. Clicks reach this adapter's retryCallback.
        return LoadStateViewHolder(
            MessageType.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            ),
            { retryCallback() }
        )
    }

    class LoadStateViewHolder(
        val binding: MessageType,
        val retryCallback: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.retryButton.setOnClickListener { retryCallback() }
        }
    }
}
