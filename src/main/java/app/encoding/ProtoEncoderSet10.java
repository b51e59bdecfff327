/*
 * Object encoder for Payload10 values; loading the class registers two FieldTag descriptors, field
 * numbers 1 and 2, each built with zzcw.DEFAULT after the shared INSTANCE is created.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import encoders.ObjectEncoder;
import descriptors.FieldProperties;
import app.media.support.EncoderRegistry;

import java.io.IOException;

public final class ProtoEncoderSet10 implements ObjectEncoder {
    public static final ProtoEncoderSet10 INSTANCE = new ProtoEncoderSet10();

    // Registers one field tag per field number, each with the default integer encoding.
    static {
        Class<FieldTag> annotationType1 = FieldTag.class;
        zzcw encoding1 = zzcw.DEFAULT;
        // Both descriptors use FieldTag.class as the annotation type and differ only in field
        // number.
        EncoderRegistry.register(FieldProperties.of(annotationType1, new FieldTagImpl(1, encoding1)));

        Class<FieldTag> annotationType2 = FieldTag.class;
        zzcw encoding2 = zzcw.DEFAULT;
        EncoderRegistry.register(FieldProperties.of(annotationType2, new FieldTagImpl(2, encoding2)));
    }

    @Override
    public final void encode(Object object, Object obj) throws IOException {
        // Only a Payload10 passes this cast.
        Payload10 payload10 = (Payload10)object;
        throw null;
    }
}
