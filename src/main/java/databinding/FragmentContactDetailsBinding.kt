package databinding

import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/**
 * View binding of R.layout.fragment_contact_details (written by hand: no view binding generator runs).
 * ContactDetailsDialog looks the views up itself and builds the binding with this constructor.
 */
class FragmentContactDetailsBinding(
    private val root: ConstraintLayout,
    val confirmButton: MaterialButton,
    val closeButton: ImageView,
    val emailOptions: RadioGroup,
    val phoneOptions: RadioGroup,
    val emailText: TextView,
    val nameText: TextView,
    val phoneText: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = root
}
