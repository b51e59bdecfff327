// Generated-style view binding for R.layout.fragment_image_browser (written by hand: no view binding generator runs).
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
import com.google.android.material.button.MaterialButton;
import com.raldator.androidapp.R;
import databinding.ToolbarBinding;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the views of one inflated fragment_image_browser hierarchy. Since the constructor is
 * private, instances come from bind, which supplies every view from a single root.
 */
public final class FragmentImageBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textInfo;

  /**
   * searchBar and toolbarLayout are bindings of included layouts; their inner views are reached
   * through them.
   */
  @NonNull
  public final LayoutSearchBinding searchBar;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  // The screens that use this layout name some of its views differently: the same views under those names.
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final LayoutSearchBinding includedLayout;

  @NonNull
  public final RecyclerView recyclerResult;

  /**
   * toolbar, includedLayout and recyclerResult are filled with the very objects stored in
   * toolbarLayout, searchBar and recyclerView. The alias pairs therefore refer to the same views
   * and can be used interchangeably.
   */
  private FragmentImageBrowserBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonConfirm, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull TextView textInfo, @NonNull LayoutSearchBinding searchBar, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.textInfo = textInfo;
    this.searchBar = searchBar;
    this.toolbarLayout = toolbarLayout;
    this.toolbar = toolbarLayout;
    this.includedLayout = searchBar;
    this.recyclerResult = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is involved, so the returned root has no container layout params and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentImageBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done here by addView rather than by the inflater, and only when attachToParent is
   * true; parent must then be non-null. bind runs after attaching, so attached or not, the same
   * lookups take place.
   */
  @NonNull
  public static FragmentImageBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in order and stop at the first null, so only one missing view is ever reported.
   * Example: if progress_bar and text_info are both absent, the exception names progress_bar,
   * because the break happens before text_info is searched.
   */
  @NonNull
  public static FragmentImageBrowserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_confirm;
      MaterialButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.search_bar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // Binding the include here can throw from LayoutSearchBinding.bind before toolbar_layout is
      // even looked up.
      LayoutSearchBinding binding_searchBar = LayoutSearchBinding.bind(searchBar);

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentImageBrowserBinding((LinearLayout) rootView, buttonConfirm, progressBar, recyclerView, textInfo, binding_searchBar, binding_toolbarLayout);
    }
    // id still holds the ID of the lookup that broke out, which getResourceName turns into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
