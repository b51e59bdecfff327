// Generated-style view binding for R.layout.list_item_mpi_line (written by hand: no view binding generator runs).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.raldator.androidapp.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds one row's root LinearLayout and the seven child views that bind found under it. Every
 * field is final and set once by the private constructor, so instances come only from inflate or
 * bind.
 */
public final class ListItemMpiLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final Button detailsButton;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final TextView workTypeText;

  private ListItemMpiLineBinding(@NonNull LinearLayout rootView, @NonNull ImageView commentIcon, @NonNull Button detailsButton, @NonNull ImageView errorIcon, @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView titleText, @NonNull ImageView videoIcon, @NonNull TextView workTypeText) {
    this.rootView = rootView;
    this.commentIcon = commentIcon;
    this.detailsButton = detailsButton;
    this.errorIcon = errorIcon;
    this.progressIndicator = progressIndicator;
    this.titleText = titleText;
    this.videoIcon = videoIcon;
    this.workTypeText = workTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMpiLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMpiLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root's layout params are generated for it.
    // Attaching is refused here and done through addView below, because an attaching inflate would
    // return the parent instead of the row's root.
    View root = inflater.inflate(R.layout.list_item_mpi_line, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMpiLineBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress, so after a break it names exactly
    // the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return below. Reaching the
    // return therefore means all seven views were present.
    missingId: {
      id = R.id.comment_icon;
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.details_button;
      Button detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.work_type_text;
      TextView workTypeText = ViewBindings.findChildViewById(rootView, id);
      if (workTypeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated layout's root is not a LinearLayout.
      return new ListItemMpiLineBinding((LinearLayout) rootView, commentIcon, detailsButton, errorIcon, progressIndicator, titleText, videoIcon, workTypeText);
    }
    // Turns the numeric id into its resource name for the message. For example, if video_icon is
    // absent, the first five lookups pass, the sixth breaks out, and the message names video_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
