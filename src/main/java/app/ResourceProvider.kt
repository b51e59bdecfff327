package app

/** The resource provider under the package name that the repair-order picker's view model names. */
typealias ResourceProvider = app.resources.ResourceProvider
