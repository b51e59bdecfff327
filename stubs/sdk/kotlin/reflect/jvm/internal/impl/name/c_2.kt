// Stand-in for the name kotlin.reflect.jvm.internal.impl.name.c_2, under which merged kotlin-reflect code
// (app.annotations: Annotations and its implementations) knows the served kotlin-reflect's FqName.
package kotlin.reflect.jvm.internal.impl.name

typealias c_2 = FqName
