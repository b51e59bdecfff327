/*
 * Object encoder for EmptyMarkerA values; its static block registers three FieldTag descriptors
 * numbered 1 to 3 with zzcw.DEFAULT, after INSTANCE is created.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import encoders.ObjectEncoder;
import descriptors.FieldProperties;
import app.media.support.EncoderRegistry;

import java.io.IOException;

public final class ProtoEncoderSet7 implements ObjectEncoder {
    public static final ProtoEncoderSet7 INSTANCE = new ProtoEncoderSet7();

    // Registers one field tag per field number, each with the default integer encoding.
    static {
        Class<FieldTag> annotationType1 = FieldTag.class;
        zzcw encoding1 = zzcw.DEFAULT;
        // This follows the same pattern as the other encoder sets: a new FieldTagImpl per number,
        // wrapped by FieldProperties.of with FieldTag.class as key.
        EncoderRegistry.register(FieldProperties.of(annotationType1, new FieldTagImpl(1, encoding1)));

        Class<FieldTag> annotationType2 = FieldTag.class;
        zzcw encoding2 = zzcw.DEFAULT;
        EncoderRegistry.register(FieldProperties.of(annotationType2, new FieldTagImpl(2, encoding2)));

        Class<FieldTag> annotationType3 = FieldTag.class;
        zzcw encoding3 = zzcw.DEFAULT;
        EncoderRegistry.register(FieldProperties.of(annotationType3, new FieldTagImpl(3, encoding3)));
    }

    @Override
    public final void encode(Object object, Object obj) throws IOException {
        // Unlike the other encoder sets, this encoder expects an EmptyMarkerA rather than a
        // numbered payload type; any other type fails the cast.
        EmptyMarkerA emptyMarkerA = (EmptyMarkerA)object;
        throw null;
    }
}
