package views

/** The view lookup under the name the upload queue screen imports. */
typealias ChildViews = ViewLookup
