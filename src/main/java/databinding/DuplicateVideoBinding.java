// Generated-style view binding for R.layout.duplicate_video (written by hand: no view binding generator runs).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raldator.androidapp.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds R.layout.duplicate_video. inflate creates the view tree and hands it to bind, and bind
 * only returns a binding after all six required child views have been found.
 */
public final class DuplicateVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button buttonDuplicate;

  @NonNull
  public final Button buttonSendNow;

  @NonNull
  public final Button buttonSendLater;

  /**
   * The constructor is public, so code that already holds the views can skip bind. Nothing here
   * checks the views it is given.
   */
  public DuplicateVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton, @NonNull TextView message, @NonNull ProgressBar progress, @NonNull Button buttonDuplicate, @NonNull Button buttonSendNow, @NonNull Button buttonSendLater) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.message = message;
    this.progress = progress;
    this.buttonDuplicate = buttonDuplicate;
    this.buttonSendNow = buttonSendNow;
    this.buttonSendLater = buttonSendLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static DuplicateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuplicateVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.duplicate_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuplicateVideoBinding bind(@NonNull View rootView) {
    // id always holds the id last looked up, so the failure path after the labeled block can name
    // whichever view was missing.
    int id;
    // Each lookup leaves this block on null, and only a full pass reaches the return. Example: if
    // close_button is found but message is missing, id is left at R.id.message, the four later
    // lookups are skipped and the exception names message.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.button_duplicate;
      Button buttonDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (buttonDuplicate == null) {
        break missingId;
      }

      id = R.id.button_send_now;
      Button buttonSendNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendNow == null) {
        break missingId;
      }

      id = R.id.button_send_later;
      Button buttonSendLater = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendLater == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A root of any other type throws
      // ClassCastException here.
      return new DuplicateVideoBinding((LinearLayout) rootView, closeButton, message, progress, buttonDuplicate, buttonSendNow, buttonSendLater);
    }
    // Turns the numeric id into its resource name, so the exception message shows the id's name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
