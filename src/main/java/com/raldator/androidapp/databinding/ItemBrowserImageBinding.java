// Generated-style view binding for R.layout.item_browser_image (written by hand: no view binding generator runs).
package com.raldator.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the two image views of one inflated item_browser_image hierarchy. Only bind creates
 * instances, through the private constructor.
 */
public final class ItemBrowserImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView selectedIcon;

  /**
   * Stores the found views as given; bind has already checked that none is null.
   */
  private ItemBrowserImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView, @NonNull ImageView selectedIcon) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root comes back unattached and without container layout params.
   */
  @NonNull
  public static ItemBrowserImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends layout params during inflation; addView attaches the root only when
   * attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static ItemBrowserImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_browser_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both views are required. Example: if image_view is present but selected_icon is not, the block
   * exits with id = R.id.selected_icon and the exception names it.
   */
  @NonNull
  public static ItemBrowserImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.selected_icon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // Needs the layout root to be a FrameLayout; anything else makes the cast throw
      // ClassCastException.
      return new ItemBrowserImageBinding((FrameLayout) rootView, imageView, selectedIcon);
    }
    // Only reached after a break; the resource name of id is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
