package views

/** The view lookup under the other name that its callers import. */
typealias ViewFinder = ViewLookup
