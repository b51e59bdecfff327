// Generated-style view binding for R.layout.customers_state (written by hand: no view binding generator runs).
package com.raldator.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.raldator.androidapp.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the customers_state layout: a FrameLayout holding a loading indicator and an empty state
 * made of an image, a text and an action button.
 */
public final class CustomersStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final MaterialButton emptyActionButton;

  @NonNull
  public final TextView emptyText;

  // The screens that use this layout name some of its views differently: the same views under those names.
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from bind, which checks every view first.
   */
  private CustomersStateBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loadingIndicator, @NonNull ImageView emptyImage, @NonNull MaterialButton emptyActionButton, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.emptyImage = emptyImage;
    this.emptyActionButton = emptyActionButton;
    this.emptyText = emptyText;
    // The four alias fields get the very same view objects. Setting progressBar's visibility, for
    // example, changes loadingIndicator, because there are four views, not eight.
    this.progressBar = loadingIndicator;
    this.imageView = emptyImage;
    this.button = emptyActionButton;
    this.textView = emptyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomersStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomersStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand when asked, so bind always receives the
    // layout's own root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.customers_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomersStateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, and a null result breaks out so the message below names
    // that view. The order is loading indicator, image, button, text.
    missingId: {
      // The XML ids are snake_case and the fields use their camelCase forms, so loading_indicator
      // is bound as loadingIndicator.
      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_action_button;
      MaterialButton emptyActionButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyActionButton == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Reached only after all four views are found; the constructor fills in the aliases, and a
      // root other than a FrameLayout throws ClassCastException.
      return new CustomersStateBinding((FrameLayout) rootView, loadingIndicator, emptyImage, emptyActionButton, emptyText);
    }
    // Resolves the missing id to its full resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
