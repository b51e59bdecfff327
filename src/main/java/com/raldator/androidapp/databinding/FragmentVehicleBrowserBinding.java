// Generated-style view binding for R.layout.fragment_vehicle_browser (written by hand: no view binding generator runs).
package com.raldator.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.raldator.androidapp.R;
import databinding.ToolbarBinding;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the views of one inflated fragment_vehicle_browser hierarchy. It is built only by bind,
 * through the private constructor, from views under a single root.
 */
public final class FragmentVehicleBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FloatingActionButton, unlike the MaterialButton used in the image browser layout.
   */
  @NonNull
  public final FloatingActionButton actionButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerResult;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final LayoutSearchBinding searchLayout;

  /**
   * searchLayout and toolbarLayout are bindings of included layouts; inner views are reached
   * through them.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  // The screens that use this layout name some of its views differently: the same views under those names.
  @NonNull
  public final ToolbarBinding appBar;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final LayoutSearchBinding layoutSearch;

  @NonNull
  public final LayoutSearchBinding searchBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView resultCountText;

  /**
   * Six alias fields receive existing references. appBar and layoutToolbar equal toolbarLayout,
   * and layoutSearch and searchBar equal searchLayout. recyclerView equals recyclerResult, and
   * resultCountText equals textInfo. So the toolbar binding has three names, and one change
   * reaches every name of a view.
   */
  private FragmentVehicleBrowserBinding(@NonNull LinearLayout rootView, @NonNull FloatingActionButton actionButton, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerResult, @NonNull TextView textInfo, @NonNull LayoutSearchBinding searchLayout, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
    this.recyclerResult = recyclerResult;
    this.textInfo = textInfo;
    this.searchLayout = searchLayout;
    this.toolbarLayout = toolbarLayout;
    this.appBar = toolbarLayout;
    this.layoutToolbar = toolbarLayout;
    this.layoutSearch = searchLayout;
    this.searchBar = searchLayout;
    this.recyclerView = recyclerResult;
    this.resultCountText = textInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached and without a parent; the caller places getRoot() itself.
   */
  @NonNull
  public static FragmentVehicleBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to build layout params for the root; attaching happens through
   * addView and only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FragmentVehicleBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vehicle_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup must succeed before the next is tried. Example: if recycler_result is missing, the
   * block exits with id = R.id.recycler_result, and text_info, search_layout and toolbar_layout
   * are not searched.
   */
  @NonNull
  public static FragmentVehicleBrowserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_button;
      FloatingActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The view with ID recycler_result fills both recyclerResult and the recyclerView alias.
      id = R.id.recycler_result;
      RecyclerView recyclerResult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerResult == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.search_layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // Nested bind of the search include; it can throw on its own for a view missing inside that
      // include.
      LayoutSearchBinding binding_searchLayout = LayoutSearchBinding.bind(searchLayout);

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The layout root must be a LinearLayout for this cast to succeed; otherwise
      // ClassCastException.
      return new FragmentVehicleBrowserBinding((LinearLayout) rootView, actionButton, progressBar, recyclerResult, textInfo, binding_searchLayout, binding_toolbarLayout);
    }
    // id holds the first missing view's ID; getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
