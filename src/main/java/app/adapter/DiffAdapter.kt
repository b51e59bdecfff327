package app.adapter

/** The paged list adapter (load state, retry, footer) under the name that this package's callers import. */
typealias DiffAdapter<T, VH> = androidx.paging.PagingDataAdapter<T, VH>
