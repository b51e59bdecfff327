package app.databinding

/** The franchise row's binding (R.layout.item_franchise) under the name that this package's callers import. */
typealias ItemFranchiseBinding = com.raldator.androidapp.databinding.ItemFranchiseBinding
