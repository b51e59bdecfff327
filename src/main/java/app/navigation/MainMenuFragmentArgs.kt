/*
 * Holds the main menu's navigation arguments and turns them into and out of a Bundle or
 * SavedStateHandle under the key "tab". A missing key gives the default HOME tab, while a key that
 * is present but holds null throws IllegalArgumentException.
 */
package app.navigation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.raldator.androidapp.presentation.mainmenu.MainMenuTab

/**
 * The main menu's navigation arguments (Safe Args): the tab to open, HOME when none is given.
 */
data class MainMenuFragmentArgs(
    val tab: MainMenuTab = MainMenuTab.HOME,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putSerializable("tab", tab) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainMenuFragmentArgs {
            // The class loader is set before reading so that the bundle can unmarshal the
            // serialized MainMenuTab value.
            bundle.classLoader = MainMenuFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("tab")) return MainMenuFragmentArgs()
            // The cast is to a nullable type so that a stored null reaches the throw below. A
            // value of another type fails the cast instead.
            @Suppress("DEPRECATION")
            val tab = bundle.get("tab") as MainMenuTab?
                ?: throw IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.")
            return MainMenuFragmentArgs(tab)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MainMenuFragmentArgs {
            if (!savedStateHandle.contains("tab")) return MainMenuFragmentArgs()
            val tab = savedStateHandle.get<MainMenuTab>("tab")
                ?: throw IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value")
            return MainMenuFragmentArgs(tab)
        }
    }
}
