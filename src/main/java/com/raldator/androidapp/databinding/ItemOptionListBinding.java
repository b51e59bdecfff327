// Generated-style view binding for R.layout.item_option_list (written by hand: no view binding generator runs).
package com.raldator.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.raldator.androidapp.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for item_option_list, whose root is itself a TextView with no child views to look up, so
 * the binding holds only that root.
 */
public final class ItemOptionListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemOptionListBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the caller adds getRoot() to a view tree itself.
   */
  @NonNull
  public static ItemOptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ItemOptionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_option_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookups can fail here. A null root throws NullPointerException with the message
   * "rootView", and a root that is not a TextView fails the cast with ClassCastException.
   */
  @NonNull
  public static ItemOptionListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemOptionListBinding((TextView) rootView);
  }
}
