package com.raldator.androidapp.presentation.videos

/** The videos list's view model under the name the row-action callbacks use. */
typealias ChangeFranchiseViewModel = VideosViewModel

/** A failed favourite request: the id is released and the error shown. */
internal typealias VideoFavoriteAction = VideoFavoriteFailureHandler

/** A failed share request: the error is shown. */
internal typealias VideoShareAction = ShareVideoFailureHandler
