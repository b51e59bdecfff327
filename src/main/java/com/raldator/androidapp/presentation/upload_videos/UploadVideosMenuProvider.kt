package com.raldator.androidapp.presentation.upload_videos

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.raldator.androidapp.R

/**
 * The upload queue's toolbar menu: retry the failed uploads and clear the completed ones, each shown
 * only while the queue holds such uploads. The fragment invalidates the menu on every new state.
 */
class UploadVideosMenuProvider(
    private val fragment: UploadVideosQueueFragment,
) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_upload_queue, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        val state = fragment.viewModel.state.value
        menu.findItem(R.id.menu_retry_uploads)?.isVisible = state.isRetryVisible
        menu.findItem(R.id.menu_clear_completed_uploads)?.isVisible = state.isClearCompletedVisible
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.menu_retry_uploads -> fragment.viewModel.onEvent(UploadVideosEvent.RetryUploads)
            R.id.menu_clear_completed_uploads -> fragment.viewModel.onEvent(UploadVideosEvent.ClearCompletedUploads)
            else -> return false
        }
        return true
    }
}
