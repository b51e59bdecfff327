/*
 * Object encoder for PayloadY0 values, reached through the shared INSTANCE.
 */
package app.encoding;

import app.media.support.EncoderRegistry;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import encoders.ObjectEncoder;
import maps.AnnotationMaps;

import java.io.IOException;

public final class Y0Encoder implements ObjectEncoder {
    public static final Y0Encoder INSTANCE = new Y0Encoder();

    static {
        // Class loading registers three MessageType annotation maps through EncoderRegistry.wrap,
        // carrying field tags 1 to 3 with zzcw.DEFAULT, once per class initialization.
        EncoderRegistry.wrap(AnnotationMaps.of(MessageType.class, new FieldTag(1, zzcw.DEFAULT)));
        EncoderRegistry.wrap(AnnotationMaps.of(MessageType.class, new FieldTag(2, zzcw.DEFAULT)));
        EncoderRegistry.wrap(AnnotationMaps.of(MessageType.class, new FieldTag(3, zzcw.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The cast rejects any value that is not a PayloadY0 with ClassCastException.
        PayloadY0 payloadY0 = (PayloadY0) value;
        throw null;
    }
}
