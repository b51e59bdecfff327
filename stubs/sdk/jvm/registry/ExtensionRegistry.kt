// Stand-in for the list of synthetic-parts extensions that merged kotlin-reflect code
// (jvm.resolve.CompositeClassExtension) forwards every hook to, known as jvm.registry.ExtensionRegistry. Nothing in
// this build registers an extension, so the list stays empty. Called members only.
package jvm.registry

import jvm.resolve.ExtensionPoint

object ExtensionRegistry {
    /** The registered extensions, in registration order. */
    val extensions: MutableList<ExtensionPoint> = ArrayList()
}
