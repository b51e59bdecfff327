/*
 * Object encoder for Payload6 values. When the class is first initialized, INSTANCE is built and
 * then six descriptors are registered, each pairing the FieldTag annotation type with a
 * FieldTagImpl numbered 1 to 6 and zzcw.DEFAULT.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import encoders.ObjectEncoder;
import descriptors.FieldProperties;
import app.media.support.EncoderRegistry;

import java.io.IOException;

public final class ProtoEncoderSet6 implements ObjectEncoder {
    /**
     * Reading this singleton initializes the class if needed, so the registrations below have run
     * before a caller gets it.
     */
    public static final ProtoEncoderSet6 INSTANCE = new ProtoEncoderSet6();

    // Registers one field tag per field number, each with the default integer encoding.
    static {
        Class<FieldTag> annotationType1 = FieldTag.class;
        zzcw encoding1 = zzcw.DEFAULT;
        // Numbers rise by one from 1 to 6, so this class registers no field number twice.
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

        Class<FieldTag> annotationType6 = FieldTag.class;
        zzcw encoding6 = zzcw.DEFAULT;
        EncoderRegistry.register(FieldProperties.of(annotationType6, new FieldTagImpl(6, encoding6)));
    }

    @Override
    public final void encode(Object object, Object obj) throws IOException {
        // Callers must pass a Payload6.
        Payload6 payload6 = (Payload6)object;
        throw null;
    }
}
