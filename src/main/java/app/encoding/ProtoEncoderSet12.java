/*
 * Object encoder for Payload12 values and the largest set in this package. Class initialization
 * creates INSTANCE and then registers twelve FieldTag descriptors, numbered 1 through 12, each
 * with zzcw.DEFAULT. Registration happens once per class load, on the first active use such as
 * reading INSTANCE, and the calls follow the order of the field numbers.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import encoders.ObjectEncoder;
import descriptors.FieldProperties;
import app.media.support.EncoderRegistry;

import java.io.IOException;

public final class ProtoEncoderSet12 implements ObjectEncoder {
    /**
     * Created during static initialization ahead of the registration block below, so it already
     * exists while the descriptors are being registered.
     */
    public static final ProtoEncoderSet12 INSTANCE = new ProtoEncoderSet12();

    // Registers one field tag per field number, each with the default integer encoding.
    static {
        Class<FieldTag> annotationType1 = FieldTag.class;
        zzcw encoding1 = zzcw.DEFAULT;
        // Field 1 starts the run; each following call raises the number by one, ending at 12 with
        // no gaps or repeats.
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
        // Field 6 uses the same annotation type and encoding value as every other entry, so within
        // this class only the number tells descriptors apart.
        EncoderRegistry.register(FieldProperties.of(annotationType6, new FieldTagImpl(6, encoding6)));

        Class<FieldTag> annotationType7 = FieldTag.class;
        zzcw encoding7 = zzcw.DEFAULT;
        EncoderRegistry.register(FieldProperties.of(annotationType7, new FieldTagImpl(7, encoding7)));

        Class<FieldTag> annotationType8 = FieldTag.class;
        zzcw encoding8 = zzcw.DEFAULT;
        EncoderRegistry.register(FieldProperties.of(annotationType8, new FieldTagImpl(8, encoding8)));

        Class<FieldTag> annotationType9 = FieldTag.class;
        zzcw encoding9 = zzcw.DEFAULT;
        EncoderRegistry.register(FieldProperties.of(annotationType9, new FieldTagImpl(9, encoding9)));

        Class<FieldTag> annotationType10 = FieldTag.class;
        zzcw encoding10 = zzcw.DEFAULT;
        EncoderRegistry.register(FieldProperties.of(annotationType10, new FieldTagImpl(10, encoding10)));

        Class<FieldTag> annotationType11 = FieldTag.class;
        zzcw encoding11 = zzcw.DEFAULT;
        EncoderRegistry.register(FieldProperties.of(annotationType11, new FieldTagImpl(11, encoding11)));

        Class<FieldTag> annotationType12 = FieldTag.class;
        zzcw encoding12 = zzcw.DEFAULT;
        // Field 12 closes the block; numbers 1 to 12 are also used by other encoder sets, each of
        // which builds its own FieldTagImpl objects.
        EncoderRegistry.register(FieldProperties.of(annotationType12, new FieldTagImpl(12, encoding12)));
    }

    @Override
    public final void encode(Object object, Object obj) throws IOException {
        // The incoming object must be a Payload12 for this cast to succeed.
        Payload12 payload12 = (Payload12)object;
        throw null;
    }
}
