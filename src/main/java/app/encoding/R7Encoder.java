/*
 * Object encoder for EmptyMarkerB values, reached through the shared INSTANCE.
 */
package app.encoding;

import app.media.support.EncoderRegistry;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import encoders.ObjectEncoder;
import maps.AnnotationMaps;

import java.io.IOException;

public final class R7Encoder implements ObjectEncoder {
    public static final R7Encoder INSTANCE = new R7Encoder();

    static {
        // Class loading registers one MessageType annotation map, with field tag 1 and
        // zzcw.DEFAULT.
        EncoderRegistry.wrap(AnnotationMaps.of(MessageType.class, new FieldTag(1, zzcw.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The cast rejects any value that is not an EmptyMarkerB.
        EmptyMarkerB emptyMarkerB = (EmptyMarkerB) value;
        throw null;
    }
}
