package util.pool

/**
 * Supplies instances of type T.
 */
interface Provider<T> {
    /**
     * Retrieve an instance of type T.
     *
     * @return an object instance of type `<T>`
     */
    fun get(): T
}
