/*
 * Closed set of one-shot home-screen effects: four navigation targets plus an error message for
 * the UI.
 */
package com.raldator.androidapp.presentation.home

sealed class HomeEffect {
    data object NavigateToTalneNo : HomeEffect()
    data class NavigateToLiveStream(val liveStreamUrl: String) : HomeEffect()
    data object NavigateToStats : HomeEffect()
    data object NavigateToRecord : HomeEffect()
    data class ShowError(val message: String) : HomeEffect()
}
