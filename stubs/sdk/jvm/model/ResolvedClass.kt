// Stand-in for the name jvm.model.ResolvedClass, under which merged kotlin-reflect code (jvm.resolve: the Java class
// resolver and the synthetic-parts extension point) knows the served kotlin-reflect's ClassDescriptor (its inner
// classes' scope is what the resolver reads).
package jvm.model

typealias ResolvedClass = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
