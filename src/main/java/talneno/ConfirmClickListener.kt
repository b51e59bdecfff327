package talneno

import android.view.View
import androidx.fragment.app.Fragment
import com.raldator.androidapp.presentation.browsers.image.ImageBrowserEvent
import com.raldator.androidapp.presentation.browsers.image.ImageBrowserFragment

/**
 * A picker's confirm button. Kind 1: the image picker, whose view model answers with the selected
 * images.
 */
class ConfirmClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> (fragment as ImageBrowserFragment).viewModel.onEvent(ImageBrowserEvent.ConfirmSelection)
        }
    }
}
