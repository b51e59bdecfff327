// Generated-style view binding for R.layout.item_video (written by hand: no view binding generator runs).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Binds R.layout.item_video under this class name. It holds eleven required child views under a
 * LinearLayout root.
 */
public final class FieldTag implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView customerLabel;

  @NonNull
  public final TextView customerNameText;

  @NonNull
  public final TextView viewCountText;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ImageView sharedIcon;

  @NonNull
  public final ImageView actionView;

  /**
   * The constructor is public, so callers may build the binding from views they found themselves.
   * No view is checked here.
   */
  public FieldTag(@NonNull LinearLayout rootView, @NonNull ImageView thumbnail, @NonNull TextView nameText, @NonNull ImageView statusIcon, @NonNull TextView statusText, @NonNull TextView dateText, @NonNull TextView customerLabel, @NonNull TextView customerNameText, @NonNull TextView viewCountText, @NonNull ImageView favoriteIcon, @NonNull ImageView sharedIcon, @NonNull ImageView actionView) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.nameText = nameText;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.dateText = dateText;
    this.customerLabel = customerLabel;
    this.customerNameText = customerNameText;
    this.viewCountText = viewCountText;
    this.favoriteIcon = favoriteIcon;
    this.sharedIcon = sharedIcon;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static FieldTag inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldTag inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldTag bind(@NonNull View rootView) {
    // Holds the id of the current lookup. Once the block is left by a break, it names the missing
    // view.
    int id;
    missingId: {
      // Eleven lookups run in field order, and each one leaves the block on null. Example: in a
      // layout without view_count_text, the first seven views are found, id is left at
      // R.id.view_count_text, and favorite_icon, shared_icon and action_view are skipped.
      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.customer_label;
      TextView customerLabel = ViewBindings.findChildViewById(rootView, id);
      if (customerLabel == null) {
        break missingId;
      }

      id = R.id.customer_name_text;
      TextView customerNameText = ViewBindings.findChildViewById(rootView, id);
      if (customerNameText == null) {
        break missingId;
      }

      id = R.id.view_count_text;
      TextView viewCountText = ViewBindings.findChildViewById(rootView, id);
      if (viewCountText == null) {
        break missingId;
      }

      id = R.id.favorite_icon;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.shared_icon;
      ImageView sharedIcon = ViewBindings.findChildViewById(rootView, id);
      if (sharedIcon == null) {
        break missingId;
      }

      id = R.id.action_view;
      ImageView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A root of another type fails this cast with
      // ClassCastException.
      return new FieldTag((LinearLayout) rootView, thumbnail, nameText, statusIcon, statusText, dateText, customerLabel, customerNameText, viewCountText, favoriteIcon, sharedIcon, actionView);
    }
    // getResourceName turns the numeric id into its name, so the exception names the view instead
    // of showing an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
