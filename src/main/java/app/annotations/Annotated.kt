/*
 * Marks a type that exposes its Annotations through one read-only property.
 */
package app.annotations

interface Annotated {
    val annotations: Annotations
}
