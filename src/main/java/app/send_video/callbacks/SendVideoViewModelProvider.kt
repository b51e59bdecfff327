/*
 * Creates a SendVideoViewModelFactory from the fragment's viewModelFactory and the sendVideoInfo
 * in its navArgs, returning it as Any?.
 */
package app.send_video.callbacks

import com.raldator.androidapp.presentation.send_video.SendVideoFragment
import com.raldator.androidapp.presentation.send_video.SendVideoViewModelFactory

class SendVideoViewModelProvider(
    private val fragment: SendVideoFragment,
) : Action0 {

    override operator fun invoke(): Any? {
        return SendVideoViewModelFactory(
            fragment.viewModelFactory,
            fragment.navArgs.sendVideoInfo,
        )
    }
}
