/*
 * Picks the first real screen from the session state, but only while the nav controller's current
 * destination is a fragment destination whose class is InitFragment. A known user with an expired
 * session goes to authentication. A known user otherwise goes to the home tab of the main menu.
 * Everyone else goes to phone number entry. Both fallback routes pass an empty Bundle and no
 * options.
 */
package com.raldator.androidapp.presentation

import android.os.Bundle

import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment

import app.presentation.util.navigate

import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.mainmenu.MainMenuTab

import timber.log.Timber

internal fun InitFragment.navigateToStart() {
    //Check Current Location is at the InitFragment
    val currentDestination = NavHostFragment.findNavController(this).currentDestination
    // Non-fragment destinations, such as dialogs or graphs, and a null destination skip all
    // navigation.
    if (currentDestination is FragmentNavigator.Destination) {
        // Throws "Fragment class was not set" when the destination has no class
        val currentClassName = currentDestination.className
        if (currentClassName == InitFragment::class.java.name) {
            // Branch order matters: the expired check must come before the plain user-id check, or
            // expired sessions would reach the main menu.
            when {
                sessionState.hasUserId()
                        && sessionState.isSessionExpired -> {
                    val navController = NavHostFragment.findNavController(this)
                    val args = Bundle()
                    // Navigation errors are logged through Timber instead of propagating out of the
                    // coroutine.
                    try {
                        navController.navigate(R.id.action_init_to_authentication, args, null, null)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
                // Reached only when the session has a user id and is not expired.
                sessionState.hasUserId() -> {
                    navigate(
                        NavHostFragment.findNavController(
                            this
                        ),
                        MainMenuTabAction(MainMenuTab.HOME)
                    )
                }
                else -> {
                    val navController = NavHostFragment.findNavController(this)
                    val args = Bundle()
                    try {
                        navController.navigate(R.id.action_init_to_phone_number, args, null, null)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
        }
    }
}
