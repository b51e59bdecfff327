// Generated-style view binding for R.layout.repair_order_dialog (written by hand: no view binding generator runs).
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.raldator.androidapp.R;
import databinding.IncludedProgressBinding;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds one reference per view of the repair_order_dialog layout, with a LinearLayout as root. The
 * constructor is private, so instances come only from bind, either directly or through inflate,
 * and every field is set once and is non-null.
 */
public final class RepairOrderDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAdd;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final TextInputEditText customerEmailInput;

  @NonNull
  public final TextInputLayout customerEmailLayout;

  @NonNull
  public final TextInputEditText customerNameInput;

  @NonNull
  public final TextInputLayout customerNameLayout;

  @NonNull
  public final TextInputEditText customerPhoneInput;

  /**
   * Unlike the other fields, this holds the binding that IncludedProgressBinding.bind made for the
   * included layout's root, not a view.
   */
  @NonNull
  public final IncludedProgressBinding includedProgress;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText repairOrderNumberInput;

  @NonNull
  public final TextInputLayout repairOrderNumberLayout;

  @NonNull
  public final TextInputEditText serviceAdvisorInput;

  @NonNull
  public final TextInputLayout serviceAdvisorLayout;

  private RepairOrderDialogBinding(@NonNull LinearLayout rootView, @NonNull Button buttonAdd, @NonNull Button buttonCancel, @NonNull TextInputEditText customerEmailInput, @NonNull TextInputLayout customerEmailLayout, @NonNull TextInputEditText customerNameInput, @NonNull TextInputLayout customerNameLayout, @NonNull TextInputEditText customerPhoneInput, @NonNull IncludedProgressBinding includedProgress, @NonNull TextInputLayout phoneLayout, @NonNull ProgressBar progressBar, @NonNull TextInputEditText repairOrderNumberInput, @NonNull TextInputLayout repairOrderNumberLayout, @NonNull TextInputEditText serviceAdvisorInput, @NonNull TextInputLayout serviceAdvisorLayout) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonCancel = buttonCancel;
    this.customerEmailInput = customerEmailInput;
    this.customerEmailLayout = customerEmailLayout;
    this.customerNameInput = customerNameInput;
    this.customerNameLayout = customerNameLayout;
    this.customerPhoneInput = customerPhoneInput;
    this.includedProgress = includedProgress;
    this.phoneLayout = phoneLayout;
    this.progressBar = progressBar;
    this.repairOrderNumberInput = repairOrderNumberInput;
    this.repairOrderNumberLayout = repairOrderNumberLayout;
    this.serviceAdvisorInput = serviceAdvisorInput;
    this.serviceAdvisorLayout = serviceAdvisorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairOrderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root takes no layout params from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairOrderDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the view is added by hand below. inflate with
    // attachToRoot true returns the parent rather than the layout's root, and bind needs the root.
    // A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.repair_order_dialog, parent, false);
    // attachToParent true needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairOrderDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a failed lookup the code below the
    // block can name the view it did not find.
    int id;
    // A break out of this labeled block is the only way to reach the error at its end, because a
    // full pass returns from inside. Lookups run in a fixed order and stop at the first one that
    // finds nothing, so only that ID is reported.
    missingId: {
      id = R.id.button_add;
      // findChildViewById returns null when no view under rootView has the ID. A view of another
      // class is cast to Button here and throws ClassCastException.
      Button buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.customer_email_input;
      TextInputEditText customerEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (customerEmailInput == null) {
        break missingId;
      }

      id = R.id.customer_email_layout;
      TextInputLayout customerEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerEmailLayout == null) {
        break missingId;
      }

      id = R.id.customer_name_input;
      TextInputEditText customerNameInput = ViewBindings.findChildViewById(rootView, id);
      if (customerNameInput == null) {
        break missingId;
      }

      id = R.id.customer_name_layout;
      TextInputLayout customerNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerNameLayout == null) {
        break missingId;
      }

      id = R.id.customer_phone_input;
      TextInputEditText customerPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (customerPhoneInput == null) {
        break missingId;
      }

      id = R.id.included_progress;
      // Found as a plain View because the included layout's binding is made from it on the next
      // step, only once the view exists.
      View includedProgressView = ViewBindings.findChildViewById(rootView, id);
      if (includedProgressView == null) {
        break missingId;
      }
      IncludedProgressBinding includedProgress = IncludedProgressBinding.bind(includedProgressView);

      id = R.id.phone_layout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.repair_order_number_input;
      TextInputEditText repairOrderNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderNumberInput == null) {
        break missingId;
      }

      id = R.id.repair_order_number_layout;
      TextInputLayout repairOrderNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderNumberLayout == null) {
        break missingId;
      }

      id = R.id.service_advisor_input;
      TextInputEditText serviceAdvisorInput = ViewBindings.findChildViewById(rootView, id);
      if (serviceAdvisorInput == null) {
        break missingId;
      }

      id = R.id.service_advisor_layout;
      TextInputLayout serviceAdvisorLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceAdvisorLayout == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root that is not a LinearLayout then
      // throws ClassCastException instead of the missing-view error.
      return new RepairOrderDialogBinding((LinearLayout) rootView, buttonAdd, buttonCancel, customerEmailInput, customerEmailLayout, customerNameInput, customerNameLayout, customerPhoneInput, includedProgress, phoneLayout, progressBar, repairOrderNumberInput, repairOrderNumberLayout, serviceAdvisorInput, serviceAdvisorLayout);
    }
    // getResourceName gives the full package:type/name form, so a missing button_cancel yields a
    // message ending in id/button_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a binding with every field filled or this exception, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
