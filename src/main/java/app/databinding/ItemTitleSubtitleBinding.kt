package app.databinding

/** The title/subtitle row binding under the name that this package's callers import. */
typealias ItemTitleSubtitleBinding = databinding.ItemTitleSubtitleBinding
