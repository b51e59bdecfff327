package com.raldator.androidapp.presentation.video_player

/** The player's events under the name the fragment uses. */
typealias VideoPlayerEvent = PlayerEvent
