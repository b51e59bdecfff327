/*
 * Object encoder for Payload2 values; its static block registers six FieldTag descriptors with
 * field numbers 1 to 6, all using zzcw.DEFAULT. INSTANCE is declared above the block, so the
 * singleton is built first and the registrations follow, once, during class initialization.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import encoders.ObjectEncoder;
import descriptors.FieldProperties;
import app.media.support.EncoderRegistry;

import java.io.IOException;

public final class ProtoEncoderSet2 implements ObjectEncoder {
    /**
     * Shared singleton; reading it is one way to trigger the class initializer and therefore the
     * registrations.
     */
    public static final ProtoEncoderSet2 INSTANCE = new ProtoEncoderSet2();

    // Registers one field tag per field number, each with the default integer encoding.
    static {
        Class<FieldTag> annotationType1 = FieldTag.class;
        zzcw encoding1 = zzcw.DEFAULT;
        // Each call wraps a new FieldTagImpl in FieldProperties keyed by FieldTag.class, and the
        // numbers go from 1 to 6 in order.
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
        // A value of any class other than Payload2 fails here with ClassCastException.
        Payload2 payload2 = (Payload2)object;
        throw null;
    }
}
