// Generated-style view binding for R.layout.dialog_duplicate_repair_order (written by hand: no view binding generator runs).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raldator.androidapp.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the views of R.layout.dialog_duplicate_repair_order. It has no inflate or bind method, so
 * the caller must find each view itself and pass it to the public constructor.
 */
public final class DuplicateRepairOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAdd;

  @NonNull
  public final Button buttonCancel;

  /**
   * Nested binding for an included layout. The caller passes it in already built; nothing here
   * creates it.
   */
  @NonNull
  public final IncludedProgressBinding includedProgress;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textMessage;

  public DuplicateRepairOrderBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonAdd, @NonNull Button buttonCancel, @NonNull IncludedProgressBinding includedProgress, @NonNull ProgressBar progress, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonCancel = buttonCancel;
    this.includedProgress = includedProgress;
    this.progress = progress;
    this.textMessage = textMessage;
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
