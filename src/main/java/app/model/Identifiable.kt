/*
 * Contract for types that expose a read-only String id.
 */
package app.model

interface Identifiable {
    val id: String
}
