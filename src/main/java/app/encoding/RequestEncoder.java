/*
 * Encoder for RequestMessage values, reached through one shared INSTANCE. Initializing the class
 * registers five field specs in EncoderRegistry, each keyed by FieldTag with the default zzcw
 * value. The tags are 1, 2, 4, 5 and 6, and tag 3 is not registered.
 */
package app.encoding;

import app.media.support.EncoderRegistry;
import app.util.PropertyMaps;
import c8.c_2;
import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import java.io.IOException;

// RequestMessage encoder
public final class RequestEncoder implements c_2 {

    public static final RequestEncoder INSTANCE = new RequestEncoder();

    static {
        EncoderRegistry.register(PropertyMaps.of(FieldTag.class, new FieldSpec(1, zzcw.DEFAULT)));
        EncoderRegistry.register(PropertyMaps.of(FieldTag.class, new FieldSpec(2, zzcw.DEFAULT)));
        EncoderRegistry.register(PropertyMaps.of(FieldTag.class, new FieldSpec(4, zzcw.DEFAULT)));
        EncoderRegistry.register(PropertyMaps.of(FieldTag.class, new FieldSpec(5, zzcw.DEFAULT)));
        EncoderRegistry.register(PropertyMaps.of(FieldTag.class, new FieldSpec(6, zzcw.DEFAULT)));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        // Passing a value of any other type makes this cast throw ClassCastException.
        RequestMessage message = (RequestMessage) value;
        throw null;
    }
}
