/*
 * Base for a collection of values kept in an IndexedValues store. isEmpty and iteration both go
 * through that store, so they reflect its occupied slots.
 */
package app.collections

internal abstract class MapValuesBase<K : Any, out V : Any> : Iterable<V> {

    abstract val values: IndexedValues<V>

    abstract class MapEntryBase<K : Any, T : Any, out V : T>(val index: Int)

    fun isEmpty(): Boolean = this.values.size == 0

    override fun iterator(): Iterator<V> {
        return this.values.iterator()
    }
}
