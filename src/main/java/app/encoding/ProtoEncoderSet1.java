/*
 * Object encoder for Payload1 values; its class initializer registers five field descriptors,
 * numbered 1 to 5, all sharing the FieldTag annotation type and zzcw.DEFAULT. Static initializers
 * run in textual order, so the shared INSTANCE is created before the registrations, and both
 * happen once when the class is first initialized.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import encoders.ObjectEncoder;
import descriptors.FieldProperties;
import app.media.support.EncoderRegistry;

import java.io.IOException;

public final class ProtoEncoderSet1 implements ObjectEncoder {
    public static final ProtoEncoderSet1 INSTANCE = new ProtoEncoderSet1();

    // Registers one field tag per field number, each with the default integer encoding.
    static {
        Class<FieldTag> annotationType1 = FieldTag.class;
        zzcw encoding1 = zzcw.DEFAULT;
        // Each descriptor gets its own FieldTagImpl; the numbers run from 1 to 5 with no gaps or
        // repeats.
        EncoderRegistry.register(FieldProperties.of(annotationType1, new FieldTagImpl(1, encoding1)));

        Class<FieldTag> annotationType2 = FieldTag.class;
        zzcw encoding2 = zzcw.DEFAULT;
        EncoderRegistry.register(FieldProperties.of(annotationType2, new FieldTagImpl(2, encoding2)));

        Class<FieldTag> annotationType3 = FieldTag.class;
        zzcw encoding3 = zzcw.DEFAULT;
        EncoderRegistry.register(FieldProperties.of(annotationType3, new FieldTagImpl(3, encoding3)));

        Class<FieldTag> annotationType4 = FieldTag.class;
        zzcw encoding4 = zzcw.DEFAULT;
        EncoderRegistry.register(FieldProperties.of(annotationType4, new FieldTagImpl(4, encoding4)));

        Class<FieldTag> annotationType5 = FieldTag.class;
        zzcw encoding5 = zzcw.DEFAULT;
        EncoderRegistry.register(FieldProperties.of(annotationType5, new FieldTagImpl(5, encoding5)));
    }

    @Override
    public final void encode(Object object, Object obj) throws IOException {
        // Callers must pass a Payload1; any other type fails this cast.
        Payload1 payload1 = (Payload1)object;
        throw null;
    }
}
