/*
 * Selects by kind between applying a language choice and wiring stats callbacks. Kind 0 takes an
 * option-list result and, on Success, sends its position to the send-video view model as the new
 * language, while Cancel does nothing. Any other kind fills a ResultCallbacks for GetStatsResult
 * with three continuations bound to a stats view model.
 */
package app.send_video.callbacks

import app.usecase.GetStatsResult
import app.usecase.ResultCallbacks
import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListResult
import com.raldator.androidapp.presentation.send_video.SendVideoFragment
import com.raldator.androidapp.presentation.send_video.SendVideoAction
import com.raldator.androidapp.presentation.stats.StatsViewModel
import app.stats.GetStatsLoadingContinuation
import app.stats.GetStatsErrorContinuation
import app.stats.GetStatsMapContinuation

internal class OptionOrStatsResultHandler(
    private val kind: Int,
    private val target: Any,
) : Action1 {

    override operator fun invoke(
        p1: Any?,
    ): Any? {
        // target is typed Any, so its type must match kind or the cast throws.
        when (kind) {
            0 -> {
                val optionListResult = p1 as OptionListResult
                val sendVideoFragment = target as SendVideoFragment
                when (optionListResult) {
                    is OptionListResult.Cancel -> {
                    }
                    is OptionListResult.Success -> {
                        (sendVideoFragment.viewModel)
                            .onEvent(
                                SendVideoAction.ChangeLanguage(
                                    optionListResult.position,
                                )
                            )
                    }
                }
            }
            else -> {
                // The GetStatsResult type argument is erased, so this cast checks only that p1 is
                // a ResultCallbacks.
                val result = p1 as ResultCallbacks<GetStatsResult>
                val statsViewModel = target as StatsViewModel
                result.onValue = GetStatsLoadingContinuation(statsViewModel)::invoke
                result.onError = GetStatsErrorContinuation(statsViewModel)::invoke
                result.onProgress = GetStatsMapContinuation(statsViewModel)::invoke
            }
        }
        return Unit
    }
}
