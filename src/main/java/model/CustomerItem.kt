package model

/** The customer picker row under the package name that the picker's view model imports. */
typealias CustomerItem = listitem.CustomerItem
