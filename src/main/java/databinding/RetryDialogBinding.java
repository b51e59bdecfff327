// Generated-style view binding for R.layout.retry_dialog (written by hand: no view binding generator runs).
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
import com.raldator.androidapp.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds retry_dialog, whose root is a LinearLayout, and its five required children. inflate and
 * bind work like the camera bindings: views are resolved in a fixed order, and the first missing
 * one ends bind with an exception.
 */
public final class RetryDialogBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final Button contactButton;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so instances only come from bind after all five lookups succeed.
   */
  private RetryDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon, @NonNull Button contactButton, @NonNull TextView descriptionView, @NonNull Button retryButton, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.contactButton = contactButton;
    this.descriptionView = descriptionView;
    this.retryButton = retryButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the dialog's root, not the parent, comes back.
    // Attaching is done through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.retry_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetryDialogBinding bind(@NonNull View rootView) {
    // The ids here are camelCase resource names, so the error message carries names such as
    // closeIcon.
    int id;
    missingId: {
      // closeIcon is checked first. If it is missing, the break happens with id equal to
      // R.id.closeIcon, and no other view is looked up.
      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.contactButton;
      Button contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Runs only when all five children exist. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new RetryDialogBinding((LinearLayout) rootView, closeIcon, contactButton, descriptionView, retryButton, titleView);
    }
    // Reached only by a break, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
