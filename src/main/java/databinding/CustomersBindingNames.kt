package databinding

// The customers and picker screens' row and screen bindings under the names that this package's callers import.

typealias CustomerItemBinding = com.raldator.androidapp.databinding.ItemCustomerBinding

typealias ContactItemBinding = com.raldator.androidapp.databinding.ItemContactBinding

typealias FragmentImageBrowserBinding = com.raldator.androidapp.databinding.FragmentImageBrowserBinding

typealias ItemBrowserImageBinding = com.raldator.androidapp.databinding.ItemBrowserImageBinding
