// Stand-in for firebase-encoders' ObjectEncoder (com.google.firebase.encoders.ObjectEncoder, served under its real name
// with a typed context) under the name that merged encoder code (app.encoding: FallbackEncoder, EncoderRegistry2)
// uses: it writes a value to an encoding context. Called members only.
package encoders;

import java.io.IOException;

public interface ObjectEncoder {
    /** Writes [value] to [context]. */
    void encode(Object value, Object context) throws IOException;
}
