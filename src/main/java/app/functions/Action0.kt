package app.functions

/** functions.Action0 under the name that this package's callers import. */
interface Action0 : functions.Action0
