/*
 * The one-off navigation requests that MainMenuViewModel sends to MainMenuFragment. There is one
 * for each tab, one for the upload queue, and one for video recording, which alone carries data.
 */
package com.raldator.androidapp.presentation.mainmenu

import com.raldator.androidapp.presentation.record.RecordVideoInfo

/**
 * One-off actions MainMenuViewModel asks MainMenuFragment to carry out.
 */
sealed class MainMenuSideEffect {
    data class NavigateToRecordVideo(val recordVideoInfo: RecordVideoInfo) : MainMenuSideEffect()
    data object NavigateToHome : MainMenuSideEffect()
    data object NavigateToCustomers : MainMenuSideEffect()
    data object NavigateToVideos : MainMenuSideEffect()
    data object NavigateToMore : MainMenuSideEffect()
    data object NavigateToUploadQueue : MainMenuSideEffect()
}
