package navdirections

/** Directions made of an action id alone, under the name that this package's callers import. */
typealias ActionDirections = androidx.navigation.ActionOnlyNavDirections
