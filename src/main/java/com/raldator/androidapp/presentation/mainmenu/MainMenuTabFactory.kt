package com.raldator.androidapp.presentation.mainmenu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Konstruuje [MainMenuViewModel] dla *konkretnej* zakładki. Reużywa zależności
 * z [MainMenuViewModel.MainMenuViewModelFactory], ale nadaje mu tab z aktywnej zakładki.
 */
class MainMenuTabFactory(
    private val dependencies: MainMenuViewModel.MainMenuViewModelFactory,
    private val tab: MainMenuTab
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and the cast is unchecked, so requesting any other ViewModel type
     * fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        dependencies.create(tab) as T
}
