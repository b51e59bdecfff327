// Stand-in for the name kotlin.reflect.jvm.internal.impl.resolve.constants.g_2, under which merged kotlin-reflect
// code (app.annotations.AnnotationDescriptor) knows the served kotlin-reflect's ConstantValue.
package kotlin.reflect.jvm.internal.impl.resolve.constants

typealias g_2<T> = ConstantValue<T>
