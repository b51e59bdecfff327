package com.raldator.androidapp.presentation.mainmenu

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.raldator.androidapp.R
import databinding.MenuActionViewBinding

/**
 * The main menu's toolbar menu: the upload queue action, whose action view shows the queue count (the
 * fragment's badgeBinding) and opens the upload queue.
 */
class MainMenuMenuProvider(private val fragment: MainMenuFragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.main_menu_toolbar, menu)
        val actionView = menu.findItem(R.id.menu_upload_queue).actionView ?: return
        fragment.badgeBinding = MenuActionViewBinding.bind(actionView)
        fragment.setBadgeCount(fragment.viewModel.state.value.uploadQueueCount)
        actionView.setOnClickListener { openUploadQueue() }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId != R.id.menu_upload_queue) return false
        openUploadQueue()
        return true
    }

    private fun openUploadQueue() {
        fragment.viewModel.dispatch(MainMenuEvent.UploadQueueEvent.instance)
    }
}
