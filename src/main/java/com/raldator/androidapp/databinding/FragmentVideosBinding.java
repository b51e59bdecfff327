// Generated-style view binding for R.layout.fragment_videos (written by hand: no view binding generator runs).
package com.raldator.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raldator.androidapp.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the views of one inflated fragment_videos hierarchy, two of them as bindings of included
 * layouts. Its constructor is public, unlike the others in this package, so an instance can also
 * be built from views obtained elsewhere without any lookup.
 */
public final class FragmentVideosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the include whose ID is videos_search_view.
   */
  @NonNull
  public final VideosSearchBinding errorView;

  @NonNull
  public final Button btnFilters;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView itemsRv;

  /**
   * Binding of the include with ID videos_empty_view.
   */
  @NonNull
  public final VideosEmptyBinding emptyView;

  /**
   * Stores the arguments as given; when called directly rather than from bind, nothing checks that
   * the views belong to rootView.
   */
  public FragmentVideosBinding(@NonNull LinearLayout rootView, @NonNull VideosSearchBinding errorView, @NonNull Button btnFilters, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView itemsRv, @NonNull VideosEmptyBinding emptyView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.btnFilters = btnFilters;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.itemsRv = itemsRv;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is returned unattached and without container layout params.
   */
  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is left to addView, run only when attachToParent is true, so parent may be null only
   * when it is false.
   */
  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five lookups run in order, and the first null breaks out of the labeled block with id naming
   * that view. Example: if btn_filters is missing, the message names btn_filters, and
   * swipe_refresh_layout and the rest are never searched.
   */
  @NonNull
  public static FragmentVideosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.videos_search_view;
      View errorViewView = ViewBindings.findChildViewById(rootView, id);
      if (errorViewView == null) {
        break missingId;
      }
      // The included view is wrapped right away, so a view missing inside it makes
      // VideosSearchBinding.bind throw before btn_filters is looked up.
      VideosSearchBinding errorView = VideosSearchBinding.bind(errorViewView);

      id = R.id.btn_filters;
      Button btnFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnFilters == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.items_rv;
      RecyclerView itemsRv = ViewBindings.findChildViewById(rootView, id);
      if (itemsRv == null) {
        break missingId;
      }

      id = R.id.videos_empty_view;
      View emptyViewView = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewView == null) {
        break missingId;
      }
      // Wraps the empty-view include; its own bind can throw for a view missing inside it.
      VideosEmptyBinding emptyView = VideosEmptyBinding.bind(emptyViewView);

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentVideosBinding((LinearLayout) rootView, errorView, btnFilters, swipeRefreshLayout, itemsRv, emptyView);
    }
    // Only reachable through a break; the failing ID's resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
