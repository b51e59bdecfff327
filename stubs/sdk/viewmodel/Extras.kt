// Stand-in for the name viewmodel.Extras, under which merged library code (androidx.camera.camera2.internal.A_2)
// knows lifecycle-viewmodel's CreationExtras.
package viewmodel

typealias Extras = androidx.lifecycle.viewmodel.CreationExtras
