// Generated-style view binding for R.layout.layout_search (written by hand: no view binding generator runs).
package com.raldator.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.raldator.androidapp.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for the layout_search layout: a FrameLayout root holding one TextInputEditText found
 * under search_input. That one view is exposed under five public field names.
 */
public final class LayoutSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText searchInput;

  // The screens that use this layout name some of its views differently: the same views under those names.
  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputEditText editTextSearch;

  @NonNull
  public final TextInputEditText editTextSearchKey;

  /**
   * All five public edit-text fields receive the same searchInput reference. Text, listeners or
   * focus set through any of the names therefore act on one widget.
   */
  private LayoutSearchBinding(@NonNull FrameLayout rootView, @NonNull TextInputEditText searchInput) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.searchEditText = searchInput;
    this.editText = searchInput;
    this.editTextSearch = searchInput;
    this.editTextSearchKey = searchInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller adds getRoot() to a view tree.
   */
  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given with attachToRoot false so the root gets LayoutParams from it without being
    // attached here.
    View root = inflater.inflate(R.layout.layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static LayoutSearchBinding bind(@NonNull View rootView) {
    int id;
    // Only search_input is looked up. If it is missing, the block is left for the throw, which
    // names that ID; the alias fields need no lookups of their own.
    missingId: {
      id = R.id.search_input;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      return new LayoutSearchBinding((FrameLayout) rootView, searchInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
