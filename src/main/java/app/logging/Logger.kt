package app.logging

/** The app logger under the name that this package's callers import. */
typealias Logger = logging.Logger
