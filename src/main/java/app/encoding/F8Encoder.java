/*
 * Object encoder for PayloadF8 values, reached through the shared INSTANCE.
 */
package app.encoding;

import app.media.support.EncoderRegistry;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import encoders.ObjectEncoder;
import maps.AnnotationMaps;

import java.io.IOException;

public final class F8Encoder implements ObjectEncoder {
    public static final F8Encoder INSTANCE = new F8Encoder();

    static {
        // Class loading registers two MessageType annotation maps through EncoderRegistry.wrap,
        // carrying field tags 1 and 2 with zzcw.DEFAULT.
        EncoderRegistry.wrap(AnnotationMaps.of(MessageType.class, new FieldTag(1, zzcw.DEFAULT)));
        EncoderRegistry.wrap(AnnotationMaps.of(MessageType.class, new FieldTag(2, zzcw.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The cast rejects any value that is not a PayloadF8 with ClassCastException.
        PayloadF8 payloadF8 = (PayloadF8) value;
        throw null;
    }
}
