// Generated-style view binding for R.layout.item_browser_video (written by hand: no view binding generator runs).
package com.raldator.androidapp.databinding;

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
 * Holds the three text views and the thumbnail of one inflated item_browser_video hierarchy. The
 * private constructor leaves bind as the only way to build one.
 */
public final class ItemBrowserVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView exceedSizeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView thumbnailImage;

  /**
   * Stores each view in the field of the same name without further checks.
   */
  private ItemBrowserVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView durationText, @NonNull TextView exceedSizeText, @NonNull TextView nameText, @NonNull ImageView thumbnailImage) {
    this.rootView = rootView;
    this.durationText = durationText;
    this.exceedSizeText = exceedSizeText;
    this.nameText = nameText;
    this.thumbnailImage = thumbnailImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root.
   */
  @NonNull
  public static ItemBrowserVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root gets layout params from parent but is attached only by addView, and only when
   * attachToParent is true; parent must not be null in that case.
   */
  @NonNull
  public static ItemBrowserVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_browser_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The four views are searched in a fixed order, and a null result breaks out of the labeled
   * block with that view's ID in id. Example: if duration_text is found but exceed_size_text is
   * not, the message names exceed_size_text, and name_text and thumbnail_image are skipped.
   */
  @NonNull
  public static ItemBrowserVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.exceed_size_text;
      TextView exceedSizeText = ViewBindings.findChildViewById(rootView, id);
      if (exceedSizeText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast raises ClassCastException.
      return new ItemBrowserVideoBinding((LinearLayout) rootView, durationText, exceedSizeText, nameText, thumbnailImage);
    }
    // The failing ID's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
