package contactdetailsinjection;

import com.raldator.androidapp.presentation.browsers.contacts.detail.ContactDetailsDialog;

/**
 * Injector of ContactDetailsDialog (Hilt's ContactDetailsDialog_GeneratedInjector): the fragment
 * component implements it and Hilt_ContactDetailsDialog calls it on first attach.
 */
public interface ContactDetailsDialog_GeneratedInjector {
    void injectContactDetailsDialog(ContactDetailsDialog contactDetailsDialog);
}
