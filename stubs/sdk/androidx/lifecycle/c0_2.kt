// Stand-in for the name androidx.lifecycle.c0_2 (lifecycle-viewmodel's ViewModelProvider), which merged library code
// in androidx.camera.camera2.internal.A_2 names only for its nested factory type c0_2.b_2; a Kotlin typealias
// cannot carry a nested type, so this holder names the served ViewModelProvider.Factory as b_2.
package androidx.lifecycle

abstract class c0_2 private constructor() {
    /** ViewModelProvider.Factory under its obfuscated name. */
    interface b_2 : ViewModelProvider.Factory
}
