/*
 * Exposes an id of type T, which ItemAdapter hashes into stable item ids.
 */
package app.list

interface Identifiable<T> {
    val id: T
}
