package newcustomerinjection;

import com.raldator.androidapp.presentation.customers.dialog.new_customer.NewCustomerDialog;

/**
 * Injector of NewCustomerDialog (Hilt's NewCustomerDialog_GeneratedInjector): the fragment
 * component implements it and Hilt_NewCustomerDialog calls it on first attach.
 */
public interface NewCustomerDialogInjector {
    void injectNewCustomerDialog(NewCustomerDialog newCustomerDialog);
}
