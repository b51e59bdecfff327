/*
 * Encoder for TimingMessage values, reached through one shared INSTANCE. Initializing the class
 * registers two field specs in EncoderRegistry, tags 1 and 2 in that order, each keyed by FieldTag
 * with the default zzcw value.
 */
package app.encoding;

import app.media.support.EncoderRegistry;
import app.util.PropertyMaps;
import c8.c_2;
import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import java.io.IOException;

// TimingMessage encoder
public final class TimingEncoder implements c_2 {

    public static final TimingEncoder INSTANCE = new TimingEncoder();

    static {
        EncoderRegistry.register(PropertyMaps.of(FieldTag.class, new FieldSpec(1, zzcw.DEFAULT)));
        EncoderRegistry.register(PropertyMaps.of(FieldTag.class, new FieldSpec(2, zzcw.DEFAULT)));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        // Passing a value of any other type makes this cast throw ClassCastException.
        TimingMessage message = (TimingMessage) value;
        throw null;
    }
}
