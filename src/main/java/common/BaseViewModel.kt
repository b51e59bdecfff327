package common

/** The pickers' view-model base under the package name that the repair-order picker imports. */
typealias BaseViewModel<T> = com.raldator.androidapp.presentation.base.BaseViewModel<T>
