package bindings

import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of R.layout.activity_login_web. LoginWebActivity inflates the layout and looks the views up
 * itself, then builds this binding from them.
 */
class ActivityLoginWebBinding(
    private val rootView: ConstraintLayout,
    @JvmField val progressBar: ProgressBar,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
