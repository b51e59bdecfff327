// Stand-in for the name Pc.P_2, under which merged kotlin-reflect code (app.annotations.AnnotationDescriptor) knows
// the served kotlin-reflect's SourceElement.
package Pc

typealias P_2 = kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
