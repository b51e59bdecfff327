package com.raldator.androidapp.presentation.browsers.video

import app.model.Video
import app.usecase.ResultCallbacks

// The video picker's members and calls in the forms its parts use them.

/** The search of external videos (BrowseLambda) under the name the view model launches it by. */
internal typealias MarkAsSentCoroutine = BrowseLambda

/** The search callbacks: loading, then the results (BrowseLambda.ApplyResultsLambda) or the error message. */
internal fun VideoBrowserViewModel.refreshVideoUiItemList(callbacks: ResultCallbacks<List<Video>>) {
    callbacks.onValue = { videos ->
        if (videos == null) BrowseLambda.ShowLoadingLambda(this)(emptyList()) else BrowseLambda.ApplyResultsLambda(this)(videos, false)
    }
    callbacks.onError = { error, videos, hasNext -> BrowseLambda.ErrorHandlerLambda(this)(error, videos.orEmpty(), hasNext) }
    callbacks.onProgress = { videos, hasNext -> BrowseLambda.ApplyResultsLambda(this)(videos, hasNext) }
}
