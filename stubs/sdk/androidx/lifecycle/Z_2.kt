// Stand-in for the name androidx.lifecycle.Z_2, under which merged library code (androidx.camera.camera2.internal.A_2,
// lifecycle-viewmodel's factory helpers) knows lifecycle-viewmodel's ViewModel.
package androidx.lifecycle

typealias Z_2 = ViewModel
