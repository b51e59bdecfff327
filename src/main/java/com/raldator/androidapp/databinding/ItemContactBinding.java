// Generated-style view binding for R.layout.item_contact (written by hand: no view binding generator runs).
package com.raldator.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the views of one inflated item_contact hierarchy: the root, also exposed publicly as
 * itemRoot, and one text view. Only bind builds instances, through the private constructor.
 */
public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView nameText;

  /**
   * rootView and itemRoot end up as the same object, since bind passes the root cast twice.
   */
  private ItemContactBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemRoot, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached and without a parent; the caller places the root.
   */
  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only informs the root's layout params; addView attaches it when attachToParent is true,
   * which needs a non-null parent.
   */
  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only name_text is searched for, so it is the only ID the exception can name.
   */
  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // itemRoot is the root itself, so it is cast instead of searched for; a root that is not a
      // LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Both LinearLayout arguments are the same root object.
      return new ItemContactBinding((LinearLayout) rootView, itemRoot, nameText);
    }
    // Reached only when name_text is missing; its resource name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
