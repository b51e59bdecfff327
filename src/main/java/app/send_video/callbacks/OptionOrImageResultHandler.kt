/*
 * Splits on the kind code between two result types. Kind 0 takes an option-list result and, on
 * Success, passes its position to the send-video view model as the chosen franchise, ignoring
 * Cancel. Any other kind takes an image browser result and asks the messages view model to send
 * its image URL list as images.
 */
package app.send_video.callbacks

import com.raldator.androidapp.presentation.base.BaseFragmentToolbar
import com.raldator.androidapp.presentation.browsers.image.ImageBrowserResult
import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListResult
import com.raldator.androidapp.presentation.messages.MessagesFragment
import com.raldator.androidapp.presentation.messages.MessagesEvent
import com.raldator.androidapp.presentation.send_video.SendVideoFragment
import com.raldator.androidapp.presentation.send_video.SendVideoAction

internal class OptionOrImageResultHandler(
    private val toolbar: BaseFragmentToolbar,
    private val kind: Int,
) : Action1 {

    override operator fun invoke(
        p1: Any?,
    ): Any? {
        // The toolbar must be the fragment type that the kind expects, or the cast throws.
        when (kind) {
            0 -> {
                val optionListResult = p1 as OptionListResult
                val sendVideoFragment = (toolbar) as SendVideoFragment
                when (optionListResult) {
                    is OptionListResult.Cancel -> {
                    }
                    is OptionListResult.Success -> {
                        (sendVideoFragment.viewModel)
                            .onEvent(SendVideoAction.ChangeFranchise(optionListResult.position))
                    }
                }
            }
            else -> {
                // imageUrlList is passed unchanged under the parameter name imagePathList.
                val imageBrowserResult = p1 as ImageBrowserResult
                val messagesFragment = (toolbar) as MessagesFragment
                ((messagesFragment.viewModel))
                    .onEvent(
                        MessagesEvent.SendImages(
                            imagePathList = imageBrowserResult.imageUrlList,
                        )
                    )
            }
        }
        return Unit
    }
}
