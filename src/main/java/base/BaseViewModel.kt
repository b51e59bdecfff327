package base

/** The pickers' view-model base under the package name that these callers import. */
typealias BaseViewModel<T> = com.raldator.androidapp.presentation.base.BaseViewModel<T>
