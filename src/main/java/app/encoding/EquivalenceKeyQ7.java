/*
 * Declares a final key type whose equals and hashCode are both overridden.
 */
package app.encoding;

public final class EquivalenceKeyQ7 {
    @Override
    public final boolean equals(final Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
