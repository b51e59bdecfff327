/*
 * Writes exactly one value for a preset field through a ProtobufWriter: a caller sets field and
 * nested, then calls one add method. valueWritten enforces the one-value rule, and nothing in this
 * class clears it, so any later add on the same instance keeps failing.
 */
package app.encoding;

import com.google.firebase.encoders.EncodingException;

import encoders.FieldDescriptor;
import app.encoding.ValueEncoderContext;

import java.io.IOException;

public final class SingleValueEncoderContext implements ValueEncoderContext {
    public FieldDescriptor field;
    public boolean valueWritten = false;
    public boolean nested = false;
    public final ProtobufWriter output;

    public SingleValueEncoderContext(ProtobufWriter objectEncoderContext) {
        output = objectEncoderContext;
    }

    @Override
    public final ValueEncoderContext add(String string) throws IOException {
        // The flag is checked before anything is written, so a second add throws and leaves the
        // output untouched.
        if (valueWritten) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        valueWritten = true;
        FieldDescriptor fieldDescriptor = field;
        boolean z = nested;
        ProtobufWriter objectEncoderContext = output;
        objectEncoderContext.encode(fieldDescriptor, string, z);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean z) throws IOException {
        if (valueWritten) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        valueWritten = true;
        FieldDescriptor fieldDescriptor = field;
        boolean z2 = nested;
        ProtobufWriter objectEncoderContext = output;
        // A boolean goes out as an integer, 1 for true and 0 for false, under the same field and
        // nested flag.
        objectEncoderContext.encodeInt(fieldDescriptor, z ? 1 : 0, z2);
        return this;
    }
}
