package contactbrowserinjection;

import com.raldator.androidapp.presentation.browsers.contacts.ContactBrowserFragment;

/**
 * Injector of ContactBrowserFragment (Hilt's ContactBrowserFragment_GeneratedInjector): the
 * fragment component implements it and Hilt_ContactBrowserFragment calls it on first attach.
 */
public interface ContactBrowserFragment_GeneratedInjector {
    void injectContactBrowserFragment(ContactBrowserFragment contactBrowserFragment);
}
