// Stand-in for firebase-encoders' ObjectEncoder (com.google.firebase.encoders.ObjectEncoder, served under its real name
// with encode(value, context)), which merged encoder code knows as c8.c_2 with its method as a: it writes a value's
// fields to an encoding context. generics.Configurable registers such encoders per class. Called members only.
package c8;

import java.io.IOException;

public interface c_2<T> {
    /** Writes [value]'s fields to [context]. */
    void a(T value, Object context) throws IOException;
}
