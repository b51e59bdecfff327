// Stand-in for the name kotlin.reflect.jvm.internal.impl.types.E_2, under which merged kotlin-reflect code
// (app.annotations.AnnotationDescriptor) knows the served kotlin-reflect's KotlinType.
package kotlin.reflect.jvm.internal.impl.types

typealias E_2 = KotlinType
