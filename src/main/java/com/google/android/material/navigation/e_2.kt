/*
 * Handles a menu selection on a BottomNavigationView by navigating through the NavController held
 * by the view's selected-item listener. The item's ID is the navigation target. The four animation
 * IDs depend on whether that ID resolves to an activity destination. Whether the back stack pops
 * to the graph's start depends on the item's menu category bits. The return value depends on where
 * navigation ends up.
 */
package com.google.android.material.navigation

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.google.android.material.bottomnavigation.BottomNavigationView
import navigationui.DestinationMatcher
import navigationui.NavigationUiListener

class e_2(val x: BottomNavigationView)
  : MenuBuilder.Callback {
  override fun onMenuModeChange(menu: MenuBuilder?) {

  }

  override fun onMenuItemSelected(menu: MenuBuilder?, item: MenuItem): Boolean {
    val listener: NavigationBarView.OnItemSelectedListener? = x.selectedListener
    if (listener != null) {
      // The listener must be a NavigationUiListener carrying a NavController; any other listener
      // type throws ClassCastException here.
      val navController: NavController = (listener as NavigationUiListener).navController as NavController
      val destination: NavDestination = navController.currentDestination!!
      // Both the current destination and its parent graph must exist, since the not-null
      // assertions throw otherwise.
      val parentGraph: NavGraph = destination.parent!!
      // Enter, exit, pop enter and pop exit animations.
      val animOptions: Array<Int> = if (parentGraph.findNode(item.itemId) is ActivityNavigator.Destination) {
        arrayOf<Int>(2130772020, 2130772021, 2130772022, 2130772023)
      } else {
        arrayOf<Int>(2130837538, 2130837539, 2130837540, 2130837541)
      }
      // Example: an order of 0x00040000 has the secondary-category bit set, so the AND is nonzero
      // and no pop-up is configured; an order of 3 gives 0 and pops to the start destination.
      val isValid: Boolean = item.order.and(Menu.CATEGORY_SECONDARY) == 0
      val isAppend: Boolean

      val popUpTo: Int

      if (isValid) {
        popUpTo = NavGraph.findStartDestination(navController.graph).id
        isAppend = true

      } else {
        // -1 leaves the options with no pop-up target, and the following flag stays false with it.
        popUpTo = -1
        isAppend = false
      }

      val options: NavOptions = NavOptions(true, true, popUpTo, false, isAppend,
        animOptions.get(0).toInt(),
        animOptions.get(1).toInt(),
        animOptions.get(2).toInt(),
        animOptions.get(3).toInt())

      try {
        navController.navigate(item.itemId, null as Bundle?, options, null as Navigator.Extras?)
        val finalDestination: NavDestination? = navController.currentDestination
        // Returns false when DestinationMatcher says the new current destination matches the item
        // ID, and true otherwise, including when there is no current destination.
        return !(finalDestination
        ?.let { DestinationMatcher.matchDestination(it, item.itemId) }
        ?: false)
      } catch (e: IllegalArgumentException) {
        // navigate throws IllegalArgumentException when the item ID cannot be reached from the
        // current destination; the failure is only logged and true is returned below.
        Log.i("NavigationUI", "Ignoring onNavDestinationSelected for MenuItem " + NavDestination.getDisplayName(navController.context, item.itemId) + " as it cannot be found from the current destination " + navController.currentDestination, e)
      }
      return true
    }
    // With no selected listener nothing is navigated.
    return false
  }
}
