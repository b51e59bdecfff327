// Stand-in for the name kotlin.reflect.jvm.internal.impl.types.Z_2, under which merged kotlin-reflect code
// (app.collections.IndexedValues, ArrayMapImpl: kotlin-reflect's ArrayMap of type attributes) knows the served
// kotlin-reflect's TypeAttribute.
package kotlin.reflect.jvm.internal.impl.types

typealias Z_2 = TypeAttribute<*>
