package options

/** The option list dialog's state (model.OptionListState) under the name that this package's callers import. */
typealias OptionListState = model.OptionListState
