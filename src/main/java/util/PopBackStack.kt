package util

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/** Leaves this screen: back to the previous destination of navController. */
fun Fragment.popBackStack(navController: NavController): Boolean = navController.popBackStack()
