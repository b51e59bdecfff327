// Generated-style view binding for R.layout.ai_assist_dialog (written by hand: no view binding generator runs).
// AiAssistDialog finds the views itself and calls the constructor.
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the assist dialog's root and four of its views. With no inflate or bind method, it relies
 * on the dialog finding each view before construction.
 */
public final class AiAssistDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final TextInputEditText promptInput;

  @NonNull
  public final ImageView generateIcon;

  @NonNull
  public final ProgressBar progress;

  public AiAssistDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSubmit,
      @NonNull TextInputEditText promptInput, @NonNull ImageView generateIcon, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.promptInput = promptInput;
    this.generateIcon = generateIcon;
    this.progress = progress;
  }

  /**
   * Covariant return type: callers get the ConstraintLayout itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
