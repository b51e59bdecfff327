package listeners

import android.view.View
import com.raldator.androidapp.presentation.more.MoreFragment
import com.raldator.androidapp.presentation.more.MoreSideEffect

/**
 * A fragment's click on one of its sections. Kind 1 is the More screen's profile section (target a
 * MoreFragment), wired while chat support is offered: it opens the chat with support.
 */
class FragmentClickListener(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            1 -> (target as MoreFragment).viewModel.onEvent(MoreSideEffect.NavigateToChatSupport)
        }
    }
}
