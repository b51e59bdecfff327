// Generated-style view binding for R.layout.videos_empty (written by hand: no view binding generator runs).
package com.raldator.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Binding for the videos_empty layout: a LinearLayout root with an icon, title and message texts,
 * a button and a progress bar. bind looks each child up once and holds it in a final field.
 */
public final class VideosEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final Button emptyButton;

  @NonNull
  public final ProgressBar emptyProgress;

  /**
   * The constructor is public, so a caller holding the views can build a binding directly. It only
   * assigns the arguments, with no lookups or checks.
   */
  public VideosEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyIcon, @NonNull TextView emptyTitle, @NonNull TextView emptyMessage, @NonNull Button emptyButton, @NonNull ProgressBar emptyProgress) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyTitle = emptyTitle;
    this.emptyMessage = emptyMessage;
    this.emptyButton = emptyButton;
    this.emptyProgress = emptyProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller adds getRoot() to a view tree.
   */
  @NonNull
  public static VideosEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static VideosEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build the root's LayoutParams
    // without attaching it here.
    View root = inflater.inflate(R.layout.videos_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static VideosEmptyBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup, so a failure reports that exact view.
    int id;
    // A null lookup breaks straight to the throw. Lookups run icon, title, message, button,
    // progress and stop at the first view missing.
    missingId: {
      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.empty_button;
      Button emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.empty_progress;
      ProgressBar emptyProgress = ViewBindings.findChildViewById(rootView, id);
      if (emptyProgress == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new VideosEmptyBinding((LinearLayout) rootView, emptyIcon, emptyTitle, emptyMessage, emptyButton, emptyProgress);
    }
    // getResourceName gives the full name of the missing ID. A missing empty_progress, for
    // example, yields a message ending in "id/empty_progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
