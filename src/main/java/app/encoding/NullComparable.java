/*
 * Both equality methods throw, so instances can never be compared or hashed.
 */
package app.encoding;

public final class NullComparable {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
