// Generated-style view binding for R.layout.item_customer (written by hand: no view binding generator runs).
package com.raldator.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raldator.androidapp.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the inflated item_customer row: a FrameLayout root plus eight child views, each looked up
 * once by bind and kept in a final field, so callers reach the views without further findViewById
 * calls. The constructor is private, so instances come only from the static inflate and bind
 * methods.
 */
public final class ItemCustomerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so whatever view class the layout declares under this ID fits without a
   * cast.
   */
  @NonNull
  public final View container;

  @NonNull
  public final ConstraintLayout contentWrapper;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView hotProspectBadge;

  @NonNull
  public final TextView messagePreviewText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView unreadBadge;

  private ItemCustomerBinding(@NonNull FrameLayout rootView, @NonNull View container, @NonNull ConstraintLayout contentWrapper, @NonNull TextView dateText, @NonNull ImageView hotProspectBadge, @NonNull TextView messagePreviewText, @NonNull TextView nameText, @NonNull TextView statusText, @NonNull TextView unreadBadge) {
    this.rootView = rootView;
    this.container = container;
    this.contentWrapper = contentWrapper;
    this.dateText = dateText;
    this.hotProspectBadge = hotProspectBadge;
    this.messagePreviewText = messagePreviewText;
    this.nameText = nameText;
    this.statusText = statusText;
    this.unreadBadge = unreadBadge;
  }

  /**
   * Returns the same view bind received, already cast to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller must add getRoot() to a view tree
   * itself.
   */
  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView.
   */
  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from parent without attaching it. The explicit addView below then attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.item_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view tree that is already inflated. rootView must be a FrameLayout, or the cast at the
   * return throws ClassCastException.
   */
  @NonNull
  public static ItemCustomerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a failed lookup it names exactly the view
    // that is missing.
    int id;
    // Any null lookup breaks out of this labelled block, skipping the return and landing on the
    // throw. Lookups run in field order and stop at the first missing view.
    missingId: {
      id = R.id.container;
      // findChildViewById searches the views below the root, not the root itself.
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_wrapper;
      ConstraintLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.hot_prospect_badge;
      ImageView hotProspectBadge = ViewBindings.findChildViewById(rootView, id);
      if (hotProspectBadge == null) {
        break missingId;
      }

      id = R.id.message_preview_text;
      TextView messagePreviewText = ViewBindings.findChildViewById(rootView, id);
      if (messagePreviewText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.unread_badge;
      TextView unreadBadge = ViewBindings.findChildViewById(rootView, id);
      if (unreadBadge == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new ItemCustomerBinding((FrameLayout) rootView, container, contentWrapper, dateText, hotProspectBadge, messagePreviewText, nameText, statusText, unreadBadge);
    }
    // getResourceName turns the int ID into its full resource name. For example, a missing
    // container view gives a message ending in "id/container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
