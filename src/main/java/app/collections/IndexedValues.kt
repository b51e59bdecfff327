/*
 * Abstract int-indexed store with size, get, put and iteration; ArrayMapImpl backs it with a
 * growable array.
 */
package app.collections

import kotlin.reflect.jvm.internal.impl.types.Z_2

internal abstract class IndexedValues<out T : Any> : Iterable<T> {

    abstract val size: Int

    abstract fun get(index: Int): T

    abstract fun put(index: Int, value: Z_2)

    abstract override fun iterator(): Iterator<T>
}
