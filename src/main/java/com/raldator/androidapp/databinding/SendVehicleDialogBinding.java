// Generated-style view binding for R.layout.send_vehicle_dialog (written by hand: no view binding generator runs).
package com.raldator.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raldator.androidapp.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for the send_vehicle_dialog layout: a LinearLayout root with a close button, a title, a
 * RecyclerView, a divider and a second text view. bind finds each child once and holds it in a
 * final field.
 */
public final class SendVehicleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView textVehicleLinksTitle;

  @NonNull
  public final RecyclerView optionList;

  /**
   * Typed as a plain View, so whatever view class the layout uses for this divider fits without a
   * cast.
   */
  @NonNull
  public final View dividerAutoBio;

  @NonNull
  public final TextView textSendAutoBio;

  /**
   * Public, unlike the lookup path in bind, so callers can assemble a binding from views they
   * already hold. It only assigns its arguments, with no lookups or checks.
   */
  public SendVehicleDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton, @NonNull TextView textVehicleLinksTitle, @NonNull RecyclerView optionList, @NonNull View dividerAutoBio, @NonNull TextView textSendAutoBio) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.textVehicleLinksTitle = textVehicleLinksTitle;
    this.optionList = optionList;
    this.dividerAutoBio = dividerAutoBio;
    this.textSendAutoBio = textSendAutoBio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static SendVehicleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static SendVehicleDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so the root's LayoutParams come from it while the
    // attach decision stays below.
    View root = inflater.inflate(R.layout.send_vehicle_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static SendVehicleDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block to the throw, with id still holding the failed ID.
    // Order is close button, title, option list, divider, auto-bio text, stopping at the first
    // missing view.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.text_vehicle_links_title;
      TextView textVehicleLinksTitle = ViewBindings.findChildViewById(rootView, id);
      if (textVehicleLinksTitle == null) {
        break missingId;
      }

      id = R.id.option_list;
      RecyclerView optionList = ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.divider_auto_bio;
      View dividerAutoBio = ViewBindings.findChildViewById(rootView, id);
      if (dividerAutoBio == null) {
        break missingId;
      }

      id = R.id.text_send_auto_bio;
      TextView textSendAutoBio = ViewBindings.findChildViewById(rootView, id);
      if (textSendAutoBio == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new SendVehicleDialogBinding((LinearLayout) rootView, closeButton, textVehicleLinksTitle, optionList, dividerAutoBio, textSendAutoBio);
    }
    // A missing option_list, for example, yields a message ending in "id/option_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
