// Generated-style view binding for R.layout.item_message_text, a text message of the conversation (written by hand: no view binding generator runs).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Text message row: a LinearLayout root with author and date TextViews, the message text, a
 * FrameLayout bubble and an overlay view. container is the root itself.
 */
public final class MessageTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final FrameLayout bubble;

  /**
   * Set from rootView in the constructor rather than looked up, so it and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView message;

  /**
   * Typed as a plain View, so any widget with the view_overlay id satisfies the lookup.
   */
  @NonNull
  public final View overlay;

  private MessageTextBinding(@NonNull LinearLayout rootView, @NonNull TextView author, @NonNull FrameLayout bubble, @NonNull TextView date, @NonNull TextView message, @NonNull View overlay) {
    this.rootView = rootView;
    this.author = author;
    this.bubble = bubble;
    this.container = rootView;
    this.date = date;
    this.message = message;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, so bind receives the row's own root. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageTextBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in the order author, bubble, date, message, overlay. The first null breaks
    // out with id on that view.
    missingId: {
      id = R.id.text_author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.layout_bubble;
      // The generic lookup's result is cast on assignment, so a layout_bubble that is not a
      // FrameLayout throws ClassCastException here rather than returning null.
      FrameLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if item_message_text's root is not a LinearLayout.
      return new MessageTextBinding((LinearLayout) rootView, author, bubble, date, message, overlay);
    }
    // For example, if view_overlay is missing, the first four lookups pass, the fifth breaks out,
    // and the message names view_overlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
