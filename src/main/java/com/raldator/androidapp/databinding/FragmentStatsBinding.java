// Generated-style view binding for R.layout.fragment_stats (written by hand: no view binding generator runs).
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
import com.raldator.androidapp.R;
import com.raldator.androidapp.presentation.widgets.ErrorView;
import databinding.ToolbarBinding;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the views of one inflated fragment_stats hierarchy, one field per looked-up ID with no
 * alias fields. bind is the only producer of instances, since the constructor is private.
 */
public final class FragmentStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerData;

  /**
   * ErrorView is an app widget found directly by ID; unlike the toolbar it is not wrapped in a
   * nested binding.
   */
  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView leaderboard;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView summaryText;

  /**
   * Binding of the included toolbar layout; its inner views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * A second ProgressBar, separate from progress; the two come from different IDs.
   */
  @NonNull
  public final ProgressBar uploadProgress;

  /**
   * Stores each argument in the field of the same name; nothing is copied or checked here.
   */
  private FragmentStatsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerData, @NonNull ErrorView errorView, @NonNull RecyclerView leaderboard, @NonNull ProgressBar progress, @NonNull TextView summaryText, @NonNull ToolbarBinding toolbar, @NonNull ProgressBar uploadProgress) {
    this.rootView = rootView;
    this.containerData = containerData;
    this.errorView = errorView;
    this.leaderboard = leaderboard;
    this.progress = progress;
    this.summaryText = summaryText;
    this.toolbar = toolbar;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent, so the root gets no container layout params and must be added by
   * the caller.
   */
  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lets the inflater derive the root's layout params, while addView attaches it only when
   * attachToParent is true, in which case parent must be non-null.
   */
  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups run in a fixed order; the first one that returns null leaves the labeled block
   * with id naming that view. For example, if errorView is missing, id is R.id.errorView at the
   * break, and leaderboard onward are not searched.
   */
  @NonNull
  public static FragmentStatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerData;
      LinearLayout containerData = ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.leaderboard;
      RecyclerView leaderboard = ViewBindings.findChildViewById(rootView, id);
      if (leaderboard == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind can throw for a view missing inside the toolbar include, before
      // uploadProgress is looked up.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.uploadProgress;
      ProgressBar uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; another root type raises
      // ClassCastException.
      return new FragmentStatsBinding((LinearLayout) rootView, containerData, errorView, leaderboard, progress, summaryText, binding_toolbar, uploadProgress);
    }
    // Only reached via break; the resource name of the failing ID goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
