/*
 * Declares a final class that overrides equals and hashCode.
 */
package app.encoding;

public final class ValueHolder {
    @Override
    public final boolean equals(Object object) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
