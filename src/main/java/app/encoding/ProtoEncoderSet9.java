/*
 * Object encoder for Payload9 values; loading the class creates INSTANCE and registers a single
 * FieldTag descriptor, field number 1, using zzcw.DEFAULT.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import encoders.ObjectEncoder;
import descriptors.FieldProperties;
import app.media.support.EncoderRegistry;

import java.io.IOException;

public final class ProtoEncoderSet9 implements ObjectEncoder {
    public static final ProtoEncoderSet9 INSTANCE = new ProtoEncoderSet9();

    // Registers the single field tag with the default integer encoding.
    static {
        Class<FieldTag> annotationType1 = FieldTag.class;
        zzcw encoding1 = zzcw.DEFAULT;
        // Every other encoder set also registers field 1, but this call builds its own
        // FieldTagImpl for it.
        EncoderRegistry.register(FieldProperties.of(annotationType1, new FieldTagImpl(1, encoding1)));
    }

    @Override
    public final void encode(Object object, Object obj) throws IOException {
        Payload9 payload9 = (Payload9)object;
        throw null;
    }
}
