/*
 * Walks the keys of a LongSparseArray in index order, advancing an index until it reaches the
 * array's size.
 */
package util.pool

import android.util.LongSparseArray

class LongSparseArrayIterator<T>(private val array: LongSparseArray<T>): Iterator<Long> {
    private var index: Int = 0

    fun nextKey(): Long {
        val i = index++
        return array.keyAt(i)
    }

    override fun hasNext(): Boolean =
        index < array.size()

    override fun next(): Long =
        nextKey()
}
