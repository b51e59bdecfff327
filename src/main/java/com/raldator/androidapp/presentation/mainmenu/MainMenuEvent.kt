package com.raldator.androidapp.presentation.mainmenu

/**
 * What the main menu's own controls send to MainMenuViewModel.dispatch.
 */
sealed class MainMenuEvent {
    /** The toolbar's upload queue action. */
    class UploadQueueEvent private constructor() : MainMenuEvent() {
        companion object {
            @JvmField
            val instance = UploadQueueEvent()
        }
    }

    /** The record button. */
    data object RecordVideoEvent : MainMenuEvent()
}
