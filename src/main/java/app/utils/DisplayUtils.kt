package app.utils

/** The view helpers (keyboard, e-mail check ...) under the package name that these callers import. */
typealias DisplayUtils = util.DisplayUtils
