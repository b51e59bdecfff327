// Generated-style view binding for R.layout.empty_state (written by hand: no view binding generator runs).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
 * Binds R.layout.empty_state. bind requires all thirteen child views held by this class, so a
 * layout lacking any one of them cannot be bound.
 */
public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final TextView emptyListText;

  @NonNull
  public final FrameLayout listWithError;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final FrameLayout emptyListLayout;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field is a
   * view that bind found.
   */
  private EmptyStateBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout emptyContainer, @NonNull ProgressBar progressBar, @NonNull ImageView ivIcon, @NonNull TextView tvMessage, @NonNull Button button, @NonNull ImageView icon, @NonNull TextView title, @NonNull Button retryButton, @NonNull FrameLayout loadingLayout, @NonNull TextView emptyListText, @NonNull FrameLayout listWithError, @NonNull FrameLayout errorLayout, @NonNull FrameLayout emptyListLayout) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.progressBar = progressBar;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
    this.button = button;
    this.icon = icon;
    this.title = title;
    this.retryButton = retryButton;
    this.loadingLayout = loadingLayout;
    this.emptyListText = emptyListText;
    this.listWithError = listWithError;
    this.errorLayout = errorLayout;
    this.emptyListLayout = emptyListLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the failure path after the block knows which view was
    // absent.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. Example: if only retry_button is
      // missing, the seven views before it are found, id is left at R.id.retry_button and the five
      // after it are never searched.
      id = R.id.empty_container;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Short ids such as button, icon and title are matched the same way as the rest: the view
      // the lookup finds for that id under rootView is used.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.empty_list_text;
      TextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      id = R.id.list_with_error;
      FrameLayout listWithError = ViewBindings.findChildViewById(rootView, id);
      if (listWithError == null) {
        break missingId;
      }

      id = R.id.error_layout;
      FrameLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.empty_list_layout;
      FrameLayout emptyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLayout == null) {
        break missingId;
      }

      // Casts the root to FrameLayout. A root of another type throws ClassCastException here
      // instead of the missing-view error.
      return new EmptyStateBinding((FrameLayout) rootView, emptyContainer, progressBar, ivIcon, tvMessage, button, icon, title, retryButton, loadingLayout, emptyListText, listWithError, errorLayout, emptyListLayout);
    }
    // This line is reached only through a break, so id is the lookup that returned null.
    // getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
