package com.raldator.androidapp.presentation.video_player

/**
 * What the player screen shows besides the video: FULLSCREEN the result button (confirm a recording),
 * RESUME the result button and the hint (pick a thumbnail frame), NO_DATA neither (just play).
 */
enum class PlaylistDurationResume {
    FULLSCREEN,
    RESUME,
    NO_DATA
}
