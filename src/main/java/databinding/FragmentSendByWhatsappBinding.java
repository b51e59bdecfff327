// Generated-style view binding for R.layout.fragment_send_by_whatsapp (written by hand: no view binding generator
// runs). SendByWhatsAppDialog finds the views itself and calls the constructor.
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds six views of the layout plus its ConstraintLayout root. There is no inflate or bind here,
 * so every view must come from the caller.
 */
public final class FragmentSendByWhatsappBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonOpenContacts;

  @NonNull
  public final Button buttonSend;

  /**
   * Input field for the phone number. phoneNumberLayout is a separate field, and the constructor
   * does not check that one holds the other.
   */
  @NonNull
  public final TextInputEditText phoneNumberInput;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  public FragmentSendByWhatsappBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonOpenContacts,
      @NonNull Button buttonSend, @NonNull TextInputEditText phoneNumberInput, @NonNull ImageView buttonClose,
      @NonNull ProgressBar progress, @NonNull TextInputLayout phoneNumberLayout) {
    this.rootView = rootView;
    this.buttonOpenContacts = buttonOpenContacts;
    this.buttonSend = buttonSend;
    this.phoneNumberInput = phoneNumberInput;
    this.buttonClose = buttonClose;
    this.progress = progress;
    this.phoneNumberLayout = phoneNumberLayout;
  }

  /**
   * Returns the root that was passed to the constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
