// Generated-style view binding for R.layout.item_message_video_request, a customer's video request (written by hand). The constructor is public: MessageListAdapter builds the row from the views it looks up, in its order; each *Row view is the label line of its detail, infoButton the "show all" button.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
 * Video request row: a ConstraintLayout root holding the request button, the bubble, a gradient
 * view and fourteen TextViews. These are value and label pairs for comments, lead source, stock
 * code, vehicle of interest and VIN, plus author, date, the show-all text and the sent indicator.
 */
public final class MessageFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button requestButton;

  @NonNull
  public final LinearLayout bubble;

  /**
   * Typed as a plain View, so any widget carrying the gradient_show_all id satisfies the lookup.
   */
  @NonNull
  public final View gradientShowAll;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView comments;

  @NonNull
  public final TextView commentsRow;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView leadSource;

  @NonNull
  public final TextView leadSourceRow;

  /**
   * Comes from the text_show_all id. Several field names here differ from their ids, so trace them
   * by the id in bind rather than by name.
   */
  @NonNull
  public final TextView infoButton;

  @NonNull
  public final TextView stockCode;

  @NonNull
  public final TextView stockCodeRow;

  @NonNull
  public final TextView vehicleOfInterest;

  @NonNull
  public final TextView vehicleOfInterestRow;

  /**
   * Comes from the text_video_sent id.
   */
  @NonNull
  public final TextView sentIndicator;

  @NonNull
  public final TextView vin;

  @NonNull
  public final TextView vinRow;

  /**
   * Seventeen views follow the root, the last fourteen all TextViews in a row from author to
   * vinRow. A transposed argument among those compiles and silently swaps a label with a value, so
   * keep the same order as bind.
   */
  public MessageFullBinding(@NonNull ConstraintLayout rootView, @NonNull Button requestButton, @NonNull LinearLayout bubble, @NonNull View gradientShowAll, @NonNull TextView author, @NonNull TextView comments, @NonNull TextView commentsRow, @NonNull TextView date, @NonNull TextView leadSource, @NonNull TextView leadSourceRow, @NonNull TextView infoButton, @NonNull TextView stockCode, @NonNull TextView stockCodeRow, @NonNull TextView vehicleOfInterest, @NonNull TextView vehicleOfInterestRow, @NonNull TextView sentIndicator, @NonNull TextView vin, @NonNull TextView vinRow) {
    this.rootView = rootView;
    this.requestButton = requestButton;
    this.bubble = bubble;
    this.gradientShowAll = gradientShowAll;
    this.author = author;
    this.comments = comments;
    this.commentsRow = commentsRow;
    this.date = date;
    this.leadSource = leadSource;
    this.leadSourceRow = leadSourceRow;
    this.infoButton = infoButton;
    this.stockCode = stockCode;
    this.stockCodeRow = stockCodeRow;
    this.vehicleOfInterest = vehicleOfInterest;
    this.vehicleOfInterestRow = vehicleOfInterestRow;
    this.sentIndicator = sentIndicator;
    this.vin = vin;
    this.vinRow = vinRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching separately keeps the ConstraintLayout root
    // as what bind receives; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_video_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFullBinding bind(@NonNull View rootView) {
    int id;
    // All seventeen lookups must succeed. They run in alphabetical order of id names, which puts
    // each value before its label, and the first null breaks out with id on that view.
    missingId: {
      id = R.id.button_request;
      Button requestButton = ViewBindings.findChildViewById(rootView, id);
      if (requestButton == null) {
        break missingId;
      }

      id = R.id.container_request;
      LinearLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.gradient_show_all;
      View gradientShowAll = ViewBindings.findChildViewById(rootView, id);
      if (gradientShowAll == null) {
        break missingId;
      }

      id = R.id.text_author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.text_comments;
      TextView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      // Each label view uses an id ending in _label, while its field name ends in Row.
      id = R.id.text_comments_label;
      TextView commentsRow = ViewBindings.findChildViewById(rootView, id);
      if (commentsRow == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.text_lead_source;
      TextView leadSource = ViewBindings.findChildViewById(rootView, id);
      if (leadSource == null) {
        break missingId;
      }

      id = R.id.text_lead_source_label;
      TextView leadSourceRow = ViewBindings.findChildViewById(rootView, id);
      if (leadSourceRow == null) {
        break missingId;
      }

      // The show-all text is looked up as a TextView, not a Button, unlike button_request above.
      id = R.id.text_show_all;
      TextView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.text_stock_code;
      TextView stockCode = ViewBindings.findChildViewById(rootView, id);
      if (stockCode == null) {
        break missingId;
      }

      id = R.id.text_stock_code_label;
      TextView stockCodeRow = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeRow == null) {
        break missingId;
      }

      id = R.id.text_vehicle_of_interest;
      TextView vehicleOfInterest = ViewBindings.findChildViewById(rootView, id);
      if (vehicleOfInterest == null) {
        break missingId;
      }

      id = R.id.text_vehicle_of_interest_label;
      TextView vehicleOfInterestRow = ViewBindings.findChildViewById(rootView, id);
      if (vehicleOfInterestRow == null) {
        break missingId;
      }

      id = R.id.text_video_sent;
      TextView sentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sentIndicator == null) {
        break missingId;
      }

      id = R.id.text_vin;
      TextView vin = ViewBindings.findChildViewById(rootView, id);
      if (vin == null) {
        break missingId;
      }

      id = R.id.text_vin_label;
      TextView vinRow = ViewBindings.findChildViewById(rootView, id);
      if (vinRow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new MessageFullBinding((ConstraintLayout) rootView, requestButton, bubble, gradientShowAll, author, comments, commentsRow, date, leadSource, leadSourceRow, infoButton, stockCode, stockCodeRow, vehicleOfInterest, vehicleOfInterestRow, sentIndicator, vin, vinRow);
    }
    // For example, a layout lacking text_vin_label passes the first sixteen lookups and fails on
    // the last one, so the message names text_vin_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
