package app.usecase

import com.raldator.androidapp.presentation.browsers.video.ApplyLocalVideosLambda
import com.raldator.androidapp.presentation.browsers.video.StartLoadingLambda

/**
 * Both listeners start null, and neither field uses T.
 */
class VideoBrowserCallbacks<T> {

    var videoListener: StartLoadingLambda? = null
    var playerListener: ApplyLocalVideosLambda?=null
}
