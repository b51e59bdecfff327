package customersinjection;

import com.raldator.androidapp.presentation.customers.CustomersFragment;

/**
 * Injector of CustomersFragment (Hilt's CustomersFragment_GeneratedInjector): the fragment
 * component implements it and Hilt_CustomersFragment calls it on first attach.
 */
public interface CustomersFragmentInjector {
    void injectCustomersFragment(CustomersFragment customersFragment);
}
