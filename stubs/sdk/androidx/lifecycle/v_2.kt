// Stand-in for the name androidx.lifecycle.v_2, under which merged library code (androidx.activity.w_2, the
// OnBackPressedDispatcherOwner of the activity library) knows lifecycle-common's LifecycleOwner.
package androidx.lifecycle

typealias v_2 = LifecycleOwner
