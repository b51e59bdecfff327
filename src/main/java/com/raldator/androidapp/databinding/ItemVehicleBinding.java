// Generated-style view binding for R.layout.item_vehicle (written by hand: no view binding generator runs).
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
 * Binding for the item_vehicle layout: a LinearLayout root with two TextViews and an ImageView,
 * looked up once by bind and held in final fields. The constructor is private, so inflate or bind
 * must be used.
 */
public final class ItemVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stockCodeText;

  @NonNull
  public final ImageView vehicleImage;

  @NonNull
  public final TextView yearModelText;

  private ItemVehicleBinding(@NonNull LinearLayout rootView, @NonNull TextView stockCodeText, @NonNull ImageView vehicleImage, @NonNull TextView yearModelText) {
    this.rootView = rootView;
    this.stockCodeText = stockCodeText;
    this.vehicleImage = vehicleImage;
    this.yearModelText = yearModelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attaching; the caller must add getRoot() to a view tree.
   */
  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with attachToRoot false lets it build the root's
    // LayoutParams, while attaching stays in the step below.
    View root = inflater.inflate(R.layout.item_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static ItemVehicleBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw, with id holding the ID that failed. Order is stock
    // code, image, year/model text, stopping at the first view missing.
    missingId: {
      id = R.id.stock_code_text;
      TextView stockCodeText = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeText == null) {
        break missingId;
      }

      id = R.id.vehicle_image;
      ImageView vehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImage == null) {
        break missingId;
      }

      id = R.id.year_model_text;
      TextView yearModelText = ViewBindings.findChildViewById(rootView, id);
      if (yearModelText == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new ItemVehicleBinding((LinearLayout) rootView, stockCodeText, vehicleImage, yearModelText);
    }
    // Turns the failing ID into its resource name. A missing vehicle_image, for example, yields a
    // message ending in "id/vehicle_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
