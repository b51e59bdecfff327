package app.presentation.util

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import logging.Logger

/**
 * Navigates by the directions' action and arguments. A failure, such as an action not valid from the current
 * destination, is logged instead of thrown.
 */
fun navigate(navController: NavController, directions: NavDirections) {
    try {
        navController.navigate(directions)
    } catch (e: Exception) {
        Logger.log(e)
    }
}
