// Stand-in for the name kotlin.reflect.jvm.internal.impl.descriptors.e_2, under which merged kotlin-reflect code
// (app.collections: MethodSignatureCheck and its null mappers, kotlin-reflect's operator checks) knows the served
// kotlin-reflect's FunctionDescriptor.
package kotlin.reflect.jvm.internal.impl.descriptors

typealias e_2 = FunctionDescriptor
