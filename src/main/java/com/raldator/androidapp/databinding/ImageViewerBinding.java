// Generated-style view binding for R.layout.image_viewer (written by hand: no view binding generator runs).
package com.raldator.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raldator.androidapp.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the views of one inflated image_viewer hierarchy: one image and two buttons. Instances
 * come only from bind, since the constructor is private.
 */
public final class ImageViewerBinding implements ViewBinding {
  /**
   * This layout's root is a FrameLayout, so getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button displayButton;

  private ImageViewerBinding(@NonNull FrameLayout rootView, @NonNull ImageView image, @NonNull Button backButton, @NonNull Button displayButton) {
    this.rootView = rootView;
    this.image = image;
    this.backButton = backButton;
    this.displayButton = displayButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attaching; the caller adds the root itself.
   */
  @NonNull
  public static ImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; addView attaches the root when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ImageViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up image, backButton and displayButton in that order and stops at the first one missing.
   * Example: if backButton is absent, id is R.id.backButton at the break, and displayButton is
   * never searched.
   */
  @NonNull
  public static ImageViewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.displayButton;
      Button displayButton = ViewBindings.findChildViewById(rootView, id);
      if (displayButton == null) {
        break missingId;
      }

      // A root other than FrameLayout fails this cast with ClassCastException.
      return new ImageViewerBinding((FrameLayout) rootView, image, backButton, displayButton);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
