package tb

/** The messages screen's customer header under the name that its state and screen import. */
typealias CustomerDetails = uistate.UiCustomerDetails
