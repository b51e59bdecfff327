/*
 * Supplies the messages screen's options menu. It inflates the menu, shows the phone and
 * live-stream items only when the view model's current customer details allow them, and turns taps
 * on them into MessagesEvent calls on the fragment's view model.
 */
package com.raldator.androidapp.presentation.messages

import androidx.core.view.MenuProvider
import android.content.pm.PackageManager
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.raldator.androidapp.R

class MessagesMenuHandler(private val fragment: MessagesFragment) : MenuProvider {

    override fun onPrepareMenu(menu: Menu) {

    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        val fragment = fragment

        // Each matched id sends exactly one event to the view model. Unmatched ids return false,
        // leaving them to other handlers.
        when(menuItem.itemId) {
            R.id.menu_message -> {
                fragment.viewModel.onEvent(MessagesEvent.NavigateToEditCustomer)
            }
            R.id.menu_phone -> {
                fragment.viewModel.onEvent(MessagesEvent.NavigateToPhone)
            }
            R.id.menu_livestream -> {
                fragment.viewModel.onEvent(MessagesEvent.NavigateToLiveStream)
            }
            else -> return false
        }

        // Returns true only for the ids matched above.
        return true
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Item visibility is computed only here, from messagesState.value at the moment the menu
        // is created; onPrepareMenu leaves it unchanged.
        menuInflater.inflate(R.menu.menu_messages, menu)
        val fragment = fragment

        val packageManager = fragment.requireActivity().baseContext.packageManager
        // The phone item needs both a non-blank phone and telephony, so a device without telephony
        // hides it even when a phone is set.
        val canCall = packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)

        // A null customerDetails or null phone counts as blank, which hides the item.
        menu.findItem(R.id.menu_phone).isVisible = !(fragment.viewModel.messagesState.value.customerDetails?.phone ?: "").isBlank() && canCall
        menu.findItem(R.id.menu_livestream).isVisible = !(fragment.viewModel.messagesState.value.customerDetails?.liveStreamLink ?: "").isBlank()
    }

    override fun onMenuClosed(menu: Menu) {

    }
}
