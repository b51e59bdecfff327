// Generated-style view binding for R.layout.item_upload (written by hand: no view binding generator runs).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Binds one upload row: name, date and status texts, a progress text and progress bar, and a
 * failure indicator icon, all required children of a LinearLayout root.
 */
public final class ItemUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView failedIndicator;

  @NonNull
  public final TextView progressValue;

  @NonNull
  public final TextView uploadDate;

  @NonNull
  public final TextView uploadName;

  @NonNull
  public final ProgressBar uploadProgress;

  @NonNull
  public final TextView uploadStatus;

  /**
   * Parameters follow the field order: failedIndicator, progressValue, uploadDate, uploadName,
   * uploadProgress, uploadStatus. bind passes them in exactly this order, and any views of the
   * same type that are swapped would go unnoticed.
   */
  private ItemUploadBinding(@NonNull LinearLayout rootView, @NonNull ImageView failedIndicator, @NonNull TextView progressValue, @NonNull TextView uploadDate, @NonNull TextView uploadName, @NonNull ProgressBar uploadProgress, @NonNull TextView uploadStatus) {
    this.rootView = rootView;
    this.failedIndicator = failedIndicator;
    this.progressValue = progressValue;
    this.uploadDate = uploadDate;
    this.uploadName = uploadName;
    this.uploadProgress = uploadProgress;
    this.uploadStatus = uploadStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so that bind always receives the LinearLayout root
    // of the row.
    View root = inflater.inflate(R.layout.item_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadBinding bind(@NonNull View rootView) {
    // id ends up holding the id of the first of the six lookups that returns null.
    int id;
    missingId: {
      // The six lookups run in a fixed sequence. If uploadDate and uploadStatus are both missing,
      // failedIndicator and progressValue are found, the search stops at uploadDate, and only
      // uploadDate reaches the message.
      id = R.id.failedIndicator;
      ImageView failedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (failedIndicator == null) {
        break missingId;
      }

      id = R.id.progressValue;
      TextView progressValue = ViewBindings.findChildViewById(rootView, id);
      if (progressValue == null) {
        break missingId;
      }

      id = R.id.uploadDate;
      TextView uploadDate = ViewBindings.findChildViewById(rootView, id);
      if (uploadDate == null) {
        break missingId;
      }

      id = R.id.uploadName;
      TextView uploadName = ViewBindings.findChildViewById(rootView, id);
      if (uploadName == null) {
        break missingId;
      }

      id = R.id.uploadProgress;
      // findChildViewById is generic, so a view with this id but of a class other than ProgressBar
      // fails here with ClassCastException, not with the missing-view message.
      ProgressBar uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      id = R.id.uploadStatus;
      TextView uploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (uploadStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemUploadBinding((LinearLayout) rootView, failedIndicator, progressValue, uploadDate, uploadName, uploadProgress, uploadStatus);
    }
    // Reached only through break. It names the first missing view by its resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
