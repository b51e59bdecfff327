package app.encoding;

// Equality and hashing are not supported on this type
public final class ComparableKeyTwo {

    /**
     * Keep instances out of hash-based collections and equality checks.
     */
    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
