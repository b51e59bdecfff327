/*
 * Object encoder for PayloadV0 values, reached through the shared INSTANCE.
 */
package app.encoding;

import app.media.support.EncoderRegistry;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import encoders.ObjectEncoder;
import maps.AnnotationMaps;

import java.io.IOException;

public final class V0Encoder implements ObjectEncoder {
    public static final V0Encoder INSTANCE = new V0Encoder();

    static {
        // Class loading registers four MessageType annotation maps through EncoderRegistry.wrap,
        // carrying field tags 1 to 4 with zzcw.DEFAULT. This runs once, when the class is first
        // initialized.
        EncoderRegistry.wrap(AnnotationMaps.of(MessageType.class, new FieldTag(1, zzcw.DEFAULT)));
        EncoderRegistry.wrap(AnnotationMaps.of(MessageType.class, new FieldTag(2, zzcw.DEFAULT)));
        EncoderRegistry.wrap(AnnotationMaps.of(MessageType.class, new FieldTag(3, zzcw.DEFAULT)));
        EncoderRegistry.wrap(AnnotationMaps.of(MessageType.class, new FieldTag(4, zzcw.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The cast rejects any value that is not a PayloadV0 with ClassCastException.
        PayloadV0 payloadV0 = (PayloadV0) value;
        throw null;
    }
}
