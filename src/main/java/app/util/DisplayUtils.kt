package app.util

/** The display helpers under the name that this package's callers import. */
typealias DisplayUtils = util.DisplayUtils
