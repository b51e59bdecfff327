/*
 * MapValuesBase whose store is assigned after construction; reading it before then throws
 * UninitializedPropertyAccessException.
 */
package app.collections

internal abstract class ValuesHolder<K : Any, T : Any> : MapValuesBase<K, T>() {

    override lateinit var values: IndexedValues<T>
}
