/*
 * Object encoder for PayloadV5 values, reached through the shared INSTANCE.
 */
package app.encoding;

import app.media.support.EncoderRegistry;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import encoders.ObjectEncoder;
import maps.AnnotationMaps;

import java.io.IOException;

public final class V5Encoder implements ObjectEncoder {
    public static final V5Encoder INSTANCE = new V5Encoder();

    static {
        // Class loading registers seven MessageType annotation maps through EncoderRegistry.wrap,
        // carrying consecutive field tags 1 to 7 with zzcw.DEFAULT. This runs once, when the class
        // is first initialized, before outside code can read INSTANCE.
        EncoderRegistry.wrap(AnnotationMaps.of(MessageType.class, new FieldTag(1, zzcw.DEFAULT)));
        EncoderRegistry.wrap(AnnotationMaps.of(MessageType.class, new FieldTag(2, zzcw.DEFAULT)));
        EncoderRegistry.wrap(AnnotationMaps.of(MessageType.class, new FieldTag(3, zzcw.DEFAULT)));
        EncoderRegistry.wrap(AnnotationMaps.of(MessageType.class, new FieldTag(4, zzcw.DEFAULT)));
        EncoderRegistry.wrap(AnnotationMaps.of(MessageType.class, new FieldTag(5, zzcw.DEFAULT)));
        EncoderRegistry.wrap(AnnotationMaps.of(MessageType.class, new FieldTag(6, zzcw.DEFAULT)));
        EncoderRegistry.wrap(AnnotationMaps.of(MessageType.class, new FieldTag(7, zzcw.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The cast rejects any value that is not a PayloadV5 with ClassCastException.
        PayloadV5 payloadV5 = (PayloadV5) value;
        throw null;
    }
}
