// Generated-style view binding for R.layout.dialog_edit_customer (written by hand: no view binding generator runs).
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
 * Binds the dialog_edit_customer layout: a LinearLayout root with a close button, a title, three
 * input fields for name, email and phone, a progress bar and a save button.
 */
public final class DialogEditCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView title;

  /**
   * Each field comes as a pair: the TextInputLayout wrapper, which shows the hint and error, and
   * the TextInputEditText inside it, which holds the typed text.
   */
  @NonNull
  public final TextInputLayout customerNameLayout;

  @NonNull
  public final TextInputEditText customerNameInput;

  @NonNull
  public final TextInputLayout customerEmailLayout;

  @NonNull
  public final TextInputEditText customerEmailInput;

  @NonNull
  public final TextInputLayout customerPhoneLayout;

  @NonNull
  public final TextInputEditText customerPhoneInput;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button buttonSave;

  /**
   * This constructor is public, so callers can build an instance from views they already hold.
   * That path skips bind's null checks, so passing non-null arguments is up to the caller.
   */
  public DialogEditCustomerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton, @NonNull TextView title, @NonNull TextInputLayout customerNameLayout, @NonNull TextInputEditText customerNameInput, @NonNull TextInputLayout customerEmailLayout, @NonNull TextInputEditText customerEmailInput, @NonNull TextInputLayout customerPhoneLayout, @NonNull TextInputEditText customerPhoneInput, @NonNull ProgressBar progress, @NonNull Button buttonSave) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.title = title;
    this.customerNameLayout = customerNameLayout;
    this.customerNameInput = customerNameInput;
    this.customerEmailLayout = customerEmailLayout;
    this.customerEmailInput = customerEmailInput;
    this.customerPhoneLayout = customerPhoneLayout;
    this.customerPhoneInput = customerPhoneInput;
    this.progress = progress;
    this.buttonSave = buttonSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflating so the binding's root is the dialog's own root;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_edit_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditCustomerBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in field order, close button first and save button last. Each sets id before
    // its lookup, and the first null breaks out so the error names that view.
    missingId: {
      // XML ids here are snake_case (close_button, button_save) and map to camelCase fields.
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

      // Wrapper and input are looked up separately by their own ids, so both must carry ids in the
      // layout.
      id = R.id.customer_name_layout;
      TextInputLayout customerNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerNameLayout == null) {
        break missingId;
      }

      id = R.id.customer_name_input;
      TextInputEditText customerNameInput = ViewBindings.findChildViewById(rootView, id);
      if (customerNameInput == null) {
        break missingId;
      }

      id = R.id.customer_email_layout;
      TextInputLayout customerEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerEmailLayout == null) {
        break missingId;
      }

      id = R.id.customer_email_input;
      TextInputEditText customerEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (customerEmailInput == null) {
        break missingId;
      }

      id = R.id.customer_phone_layout;
      TextInputLayout customerPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerPhoneLayout == null) {
        break missingId;
      }

      id = R.id.customer_phone_input;
      TextInputEditText customerPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (customerPhoneInput == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.button_save;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      // All ten views exist; the cast requires the root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new DialogEditCustomerBinding((LinearLayout) rootView, closeButton, title, customerNameLayout, customerNameInput, customerEmailLayout, customerEmailInput, customerPhoneLayout, customerPhoneInput, progress, buttonSave);
    }
    // getResourceName turns the failing id into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
