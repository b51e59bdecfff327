package com.raldator.androidapp.presentation.mainmenu

/**
 * The main menu's tabs; the main menu opens on the one it is given (navigation argument "tab").
 */
enum class MainMenuTab {
    HOME,
    CUSTOMERS,
    VIDEOS,
    MORE,
}
