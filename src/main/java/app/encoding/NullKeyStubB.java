/*
 * Final class overriding equals and hashCode; neither method returns normally.
 */
package app.encoding;

public final class NullKeyStubB {

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
