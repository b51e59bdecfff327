package app.encoding;

import app.media.support.AnnotationMaps;
import app.serialization.ObjectEncoder;
import app.util.PropertyMapFactory;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import java.io.IOException;

/**
 * Stateless encoder for StatusMessage, shared through INSTANCE; obj2 is never read.
 */
public final class StatusEncoder implements ObjectEncoder {
    public static final StatusEncoder INSTANCE;

    static {
        INSTANCE = new StatusEncoder();
        // The field property map is built, but the result is not kept.
        AnnotationMaps.freeze(PropertyMapFactory.create(MessageType.class, new FieldTag(1, zzcw.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Any other type fails here with ClassCastException; a null obj passes the cast.
        StatusMessage message = (StatusMessage) obj;
        // Always fails once the type check has passed.
        throw null;
    }
}
