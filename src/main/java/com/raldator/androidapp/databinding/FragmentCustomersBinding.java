// Generated-style view binding for R.layout.fragment_customers (written by hand: no view binding generator runs).
package com.raldator.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.raldator.androidapp.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the views of one inflated fragment_customers hierarchy. The constructor is private, so
 * instances come from bind, and every field is set once to a view found under that same root.
 */
public final class FragmentCustomersBinding implements ViewBinding {
  /**
   * The hierarchy's top view, returned by getRoot; every other field here is a descendant of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * emptyState and searchBar expose the bindings of included layouts, not raw views, so their
   * inner views are reached through those nested bindings.
   */
  @NonNull
  public final CustomersStateBinding emptyState;

  @NonNull
  public final LayoutSearchBinding searchBar;

  // The screens that use this layout name some of its views differently: the same views under those names.
  @NonNull
  public final CustomersStateBinding stateLayout;

  @NonNull
  public final RecyclerView customersRecycler;

  /**
   * stateLayout and customersRecycler receive the same references as emptyState and recyclerView,
   * so a change made under either name reaches one view.
   */
  private FragmentCustomersBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton addButton, @NonNull ImageView filterButton, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull CustomersStateBinding emptyState, @NonNull LayoutSearchBinding searchBar) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.filterButton = filterButton;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.emptyState = emptyState;
    this.searchBar = searchBar;
    this.stateLayout = emptyState;
    this.customersRecycler = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller adds getRoot() to a container later.
   */
  @NonNull
  public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent but told not to attach, so the root's layout params can come from
   * parent; addView then attaches it only when asked. When attachToParent is true, parent must be
   * non-null.
   */
  @NonNull
  public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView for each required view in a fixed order. A null result breaks out of the
   * labeled block with id still holding the missing view's ID. Example: if add_button is found but
   * filter_button is not, the block exits with id = R.id.filter_button, and the later views are
   * never searched.
   */
  @NonNull
  public static FragmentCustomersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_button;
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.filter_button;
      ImageView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The include's root is found as a plain View and wrapped by the nested binding, whose own
      // bind can throw for a view missing inside the include.
      id = R.id.empty_state;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      CustomersStateBinding binding_emptyState = CustomersStateBinding.bind(emptyState);

      id = R.id.search_bar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      LayoutSearchBinding binding_searchBar = LayoutSearchBinding.bind(searchBar);

      // The cast needs the layout's root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentCustomersBinding((LinearLayout) rootView, addButton, filterButton, recyclerView, swipeRefresh, binding_emptyState, binding_searchBar);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
