package databinding

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of the More layout (R.layout.more). MoreFragment inflates the layout and looks the views up
 * itself, then builds this binding from them.
 */
class MoreBinding(
    private val rootView: ConstraintLayout,
    @JvmField val firstButton: Button,
    @JvmField val secondButton: Button,
    @JvmField val thirdButton: Button,
    @JvmField val fourthButton: Button,
    @JvmField val fifthButton: Button,
    @JvmField val sectionLayout: LinearLayout,
    @JvmField val iconView: ImageView,
    @JvmField val subtitleView: TextView,
    @JvmField val titleView: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
