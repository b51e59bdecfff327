package recycler

/** The paged lists' load-state footer (progress, error, retry) under the name that its callers import. */
typealias RetryLoadStateAdapter = app.presentation.common.PagingLoadStateAdapter
