/*
 * Sparse store of values by int index, backed by an array that grows on demand. size counts
 * occupied slots, and iteration yields non-null slots in index order.
 */
package app.collections

import kotlin.reflect.jvm.internal.impl.types.Z_2

internal class ArrayMapImpl<T : Any> : IndexedValues<T>() {

    /**
     * Starts with 20 slots; slots never written stay null and count as empty.
     */
    var values: Array<Any?> = arrayOfNulls(20)

    private var _size: Int = 0

    override val size: Int get() = this._size

    override fun put(index: Int, value: Z_2) {
        // Grows by doubling until the index fits, e.g. capacity 20 and index 50 gives 80.
        if (this.values.size <= index) {
            var capacity = this.values.size
            do {
                capacity *= 2
            } while (capacity <= index)

            this.values = this.values.copyOf(capacity)
        }

        // size grows only when an empty slot is filled, so overwriting index 3 twice counts once.
        if (this.values[index] == null) this._size++

        this.values[index] = value
    }

    override operator fun get(index: Int): T {
        return this.values.getOrNull(index) as T
    }

    override fun iterator(): Iterator<T> {
        return object : AbstractIterator<T>() {
            /**
             * Starting at -1 makes the first computeNext look at index 0.
             */
            private var position = -1

            override fun computeNext() {
                // Skips null slots: with only slots 0 and 3 filled, it yields 0, then 3, then runs
                // past the end and finishes.
                do {
                    val index = this.position + 1
                    this.position = index
                } while (index < values.size && values[index] === null)

                if (this.position >= values.size) {
                    done()
                } else {
                    val invoke = values[this.position]
                    setNext(invoke as T)
                }
            }
        }
    }
}
