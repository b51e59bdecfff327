// Stand-in for the name jvm.context.ResolverContext, under which merged kotlin-reflect code (jvm.resolve, the
// synthetic-parts extension point that every hook takes a resolver context for) knows the served kotlin-reflect's
// LazyJavaResolverContext.
package jvm.context

typealias ResolverContext = kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
