// Generated-style view binding for R.layout.item_leaderboard (written by hand: no view binding generator runs).
package com.raldator.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Binding for the item_leaderboard layout: a LinearLayout root with two TextViews and two
 * ImageViews, found once by bind and kept in final fields. The constructor is private, so inflate
 * or bind must be used.
 */
public final class ItemLeaderboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leaderboardText;

  @NonNull
  public final ImageView managerIndicator;

  @NonNull
  public final ImageView positionIcon;

  @NonNull
  public final TextView videosText;

  private ItemLeaderboardBinding(@NonNull LinearLayout rootView, @NonNull TextView leaderboardText, @NonNull ImageView managerIndicator, @NonNull ImageView positionIcon, @NonNull TextView videosText) {
    this.rootView = rootView;
    this.leaderboardText = leaderboardText;
    this.managerIndicator = managerIndicator;
    this.positionIcon = positionIcon;
    this.videosText = videosText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached with no parent; the caller must add getRoot() to a view tree.
   */
  @NonNull
  public static ItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams built from parent,
    // without attaching it here.
    View root = inflater.inflate(R.layout.item_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static ItemLeaderboardBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so a failed lookup reports exactly that view.
    int id;
    // A null result breaks out of this block straight to the throw. Lookups go leaderboardText,
    // managerIndicator, positionIcon, videosText and stop at the first one missing.
    missingId: {
      id = R.id.leaderboardText;
      TextView leaderboardText = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardText == null) {
        break missingId;
      }

      id = R.id.managerIndicator;
      ImageView managerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (managerIndicator == null) {
        break missingId;
      }

      id = R.id.positionIcon;
      ImageView positionIcon = ViewBindings.findChildViewById(rootView, id);
      if (positionIcon == null) {
        break missingId;
      }

      id = R.id.videosText;
      TextView videosText = ViewBindings.findChildViewById(rootView, id);
      if (videosText == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new ItemLeaderboardBinding((LinearLayout) rootView, leaderboardText, managerIndicator, positionIcon, videosText);
    }
    // getResourceName gives the full name of the missing ID. A missing positionIcon, for example,
    // yields a message ending in "id/positionIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
