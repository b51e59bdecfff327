package navigation

// Navigation's argument and direction types under the package that the MPI line's Safe-Args classes import.

typealias NavDirections = androidx.navigation.NavDirections

typealias NavArgs = androidx.navigation.NavArgs
