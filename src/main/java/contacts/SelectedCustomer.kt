package contacts

/** The device contact that the contact browser looked up (name, all emails and phone numbers). */
typealias SelectedCustomer = app.model.Contact
