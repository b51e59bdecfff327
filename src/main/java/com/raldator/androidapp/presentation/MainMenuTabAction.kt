package com.raldator.androidapp.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.mainmenu.MainMenuTab

/**
 * InitFragment to the main menu, opened on the given tab (Safe Args' ActionInitFragmentToMainMenuFragment).
 */
data class MainMenuTabAction(val tab: MainMenuTab = MainMenuTab.HOME) : NavDirections {
    override val actionId: Int
        get() = R.id.action_initFragment_to_mainMenuFragment

    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("tab", tab) }
}
