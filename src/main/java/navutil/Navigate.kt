package navutil

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** app.presentation.util.navigate under the name that this package's callers import. */
fun navigate(navController: NavController, directions: NavDirections) =
    app.presentation.util.navigate(navController, directions)
