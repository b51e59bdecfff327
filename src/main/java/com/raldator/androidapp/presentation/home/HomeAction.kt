/*
 * Intents the home screen sends to its view model: one loads screen data, the rest request
 * navigation.
 */
package com.raldator.androidapp.presentation.home

internal sealed class HomeAction {
    data object GetHomeInfo : HomeAction()
    data object NavigateToStats : HomeAction()
    data object NavigateToRecordVideo : HomeAction()
    data object NavigateToLiveStream : HomeAction()
    data object NavigateToTalneNo : HomeAction()
}
