// Generated-style view binding for R.layout.post_on_social (written by hand: no view binding generator runs).
package com.raldator.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.raldator.androidapp.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for the post_on_social layout: a LinearLayout root with seven child views, including a
 * close button, title texts, a Material text input with its layout, a progress bar and a send
 * button.
 */
public final class PostOnSocialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextInputLayout messageLayout;

  @NonNull
  public final TextInputEditText messageInput;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button buttonSend;

  /**
   * Unlike bind, this constructor is public, so a caller can build a binding from views it already
   * holds. It only assigns the arguments and performs no lookups or checks.
   */
  public PostOnSocialBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton, @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextInputLayout messageLayout, @NonNull TextInputEditText messageInput, @NonNull ProgressBar progress, @NonNull Button buttonSend) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.title = title;
    this.subtitle = subtitle;
    this.messageLayout = messageLayout;
    this.messageInput = messageInput;
    this.progress = progress;
    this.buttonSend = buttonSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached with no parent; the caller places getRoot() in a view tree.
   */
  @NonNull
  public static PostOnSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only if attachToParent is false, because addView is called on it otherwise.
   */
  @NonNull
  public static PostOnSocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false makes the inflater build the root's LayoutParams
    // from it, while attaching stays in the step below.
    View root = inflater.inflate(R.layout.post_on_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static PostOnSocialBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so the error names the first missing view.
    int id;
    // A null lookup breaks out of this block to the throw. Lookups run close_button, title,
    // subtitle, message_layout, message_input, progress, button_send and stop at the first one not
    // found.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.message_layout;
      // The TextInputLayout and its TextInputEditText below are looked up separately by their own
      // IDs; neither is derived from the other.
      TextInputLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_input;
      TextInputEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.button_send;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      // Reached only when all seven views were found.
      return new PostOnSocialBinding((LinearLayout) rootView, closeButton, title, subtitle, messageLayout, messageInput, progress, buttonSend);
    }
    // getResourceName gives the full name of the failing ID. A missing button_send, for example,
    // yields a message ending in "id/button_send".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
