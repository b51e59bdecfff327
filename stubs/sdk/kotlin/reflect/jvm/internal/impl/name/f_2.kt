// Stand-in for the name kotlin.reflect.jvm.internal.impl.name.f_2, under which merged kotlin-reflect code
// (app.collections.MethodSignatureCheck, app.annotations) knows the served kotlin-reflect's Name.
package kotlin.reflect.jvm.internal.impl.name

typealias f_2 = Name
