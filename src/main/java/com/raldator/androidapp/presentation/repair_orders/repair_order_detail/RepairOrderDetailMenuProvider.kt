/*
 * Adds the repair order detail menu to the fragment's host and turns a tap on the duplicate item
 * into an OpenDuplicateRepairOrderDetailAction on the fragment's view model. Returning true marks
 * that tap as handled. onPrepareMenu and onMenuClosed do nothing.
 */
package com.raldator.androidapp.presentation.repair_orders.repair_order_detail

import androidx.core.view.MenuProvider

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import com.raldator.androidapp.R

class RepairOrderDetailMenuProvider(val fragment: RepairOrderDetailFragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.repair_order_detail_menu, menu)
    }

    override fun onPrepareMenu(menu: Menu) {}

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.duplicate -> {
                fragment.viewModel.onAction(RepairOrderDetailAction.OpenDuplicateRepairOrderDetailAction)
                return true
            }
        }

        // False is returned for any item id that is not matched.
        return false
    }

    override fun onMenuClosed(menu: Menu) {
    }
}
