package resources

/** The string resource reader under the name that this package's callers import. */
typealias ResourceUtil = app.resources.ResourceProvider
