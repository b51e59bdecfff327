package com.raldator.androidapp.presentation.repair_orders.repair_order_detail

import Z1.v_2

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import com.raldator.androidapp.R

class RepairOrderDetailMenuProvider(val fragment: RepairOrderDetailFragment) : v_2 {
    override fun c(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.repair_order_detail_menu, menu)
    }

    override fun b(menu: Menu) {}

    /**
     * Only the duplicate item sends an action to the view model.
     */
    override fun a(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.duplicate -> {
                fragment.viewModel.onAction(RepairOrderDetailAction.OpenDuplicateRepairOrderDetail)
            }
        }

        // True is returned for every item id, matched or not.
        return true
    }

    override fun d(menu: Menu) {
    }
}
