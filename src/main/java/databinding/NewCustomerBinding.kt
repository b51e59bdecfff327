package databinding

import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * View binding of R.layout.dialog_new_customer (written by hand: no view binding generator runs). NewCustomerDialog
 * looks the views up itself and builds the binding with this constructor.
 */
class NewCustomerBinding(
    private val rootView: ConstraintLayout,
    val buttonSend: Button,
    val emailInput: TextInputEditText,
    val nameInput: TextInputEditText,
    val phoneInput: TextInputEditText,
    val buttonCancel: ImageView,
    val progress: ProgressBar,
    val emailLayout: TextInputLayout,
    val nameLayout: TextInputLayout,
    val phoneLayout: TextInputLayout,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
