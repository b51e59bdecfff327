// Stand-in for the name androidx.activity.t_2, under which merged library code (androidx.activity.w_2, the
// OnBackPressedDispatcherOwner of the activity library) knows the activity library's OnBackPressedDispatcher.
package androidx.activity

typealias t_2 = OnBackPressedDispatcher
