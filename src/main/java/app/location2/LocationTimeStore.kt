/*
 * Declares a contract for reading and writing one mutable Long timestamp.
 */
package app.location2

interface LocationTimeStore {
    var lastLocationTime: Long
}
