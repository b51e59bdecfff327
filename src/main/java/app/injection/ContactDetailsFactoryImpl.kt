/*
 * Creates ContactDetailsViewModel instances for SwitchingProvider id 0, passing name, contact
 * methods and contact types straight through with no other dependencies.
 */
package app.injection

import com.raldator.androidapp.presentation.browsers.contacts.detail.ContactDetailsViewModel

class ContactDetailsFactoryImpl : ContactDetailsViewModel.Factory {
    override fun create(
        name: String,
        contactMethods: List<String>,
        contactType: List<String>
    ): ContactDetailsViewModel {
        return ContactDetailsViewModel(name, contactMethods, contactType)
    }
}
