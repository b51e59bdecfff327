package editcustomerinjection;

import com.raldator.androidapp.presentation.messages.edit_info.EditCustomerDialog;

/**
 * Injector of EditCustomerDialog (Hilt's EditCustomerDialog_GeneratedInjector): the fragment
 * component implements it and Hilt_EditCustomerDialog calls it on first attach.
 */
public interface EditCustomerDialogInjector {
    void injectEditCustomerDialog(EditCustomerDialog editCustomerDialog);
}
