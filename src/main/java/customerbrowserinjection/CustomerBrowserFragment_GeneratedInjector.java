package customerbrowserinjection;

import com.raldator.androidapp.presentation.browsers.customer.CustomerBrowserFragment;

/**
 * Injector of CustomerBrowserFragment (Hilt's CustomerBrowserFragment_GeneratedInjector): the
 * fragment component implements it and Hilt_CustomerBrowserFragment calls it on first attach.
 */
public interface CustomerBrowserFragment_GeneratedInjector {
    void injectCustomerBrowserFragment(CustomerBrowserFragment customerBrowserFragment);
}
