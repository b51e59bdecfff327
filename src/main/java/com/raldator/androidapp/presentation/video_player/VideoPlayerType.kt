/*
 * Chooses what confirming does in the view model: nothing, confirm, or make a thumbnail.
 */
package com.raldator.androidapp.presentation.video_player

enum class VideoPlayerType {
    JUST_PLAYER,
    CONFIRM_VIDEO,
    SELECT_THUMBNAIL
}
