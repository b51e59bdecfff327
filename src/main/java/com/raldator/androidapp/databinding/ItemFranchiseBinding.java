// Generated-style view binding for R.layout.item_franchise (written by hand: no view binding generator runs).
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
 * Binding for the item_franchise layout: a LinearLayout root with two TextViews, looked up once by
 * bind and held in final fields. Instances come only from inflate or bind, as the constructor is
 * private.
 */
public final class ItemFranchiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textUnreadCount;

  private ItemFranchiseBinding(@NonNull LinearLayout rootView, @NonNull TextView textName, @NonNull TextView textUnreadCount) {
    this.rootView = rootView;
    this.textName = textName;
    this.textUnreadCount = textUnreadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the caller adds getRoot() to a view tree itself.
   */
  @NonNull
  public static ItemFranchiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ItemFranchiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so the root's LayoutParams come from it, while
    // attaching is left to the step below.
    View root = inflater.inflate(R.layout.item_franchise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static ItemFranchiseBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id still set to the ID that failed. textName is
    // checked before textUnreadCount.
    missingId: {
      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textUnreadCount;
      TextView textUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (textUnreadCount == null) {
        break missingId;
      }

      return new ItemFranchiseBinding((LinearLayout) rootView, textName, textUnreadCount);
    }
    // Builds the message from the full resource name. A missing textUnreadCount, for example,
    // yields a message ending in "id/textUnreadCount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
