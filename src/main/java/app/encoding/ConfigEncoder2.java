/*
 * Encoder for ConfigMessage values, reached through one shared INSTANCE. Initializing the class
 * registers a single field spec, tag 1 with the default zzcw value, in EncoderRegistry.
 */
package app.encoding;

import app.media.support.EncoderRegistry;
import app.util.PropertyMaps;
import c8.c_2;
import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import java.io.IOException;

// ConfigMessage encoder
public final class ConfigEncoder2 implements c_2 {

    public static final ConfigEncoder2 INSTANCE = new ConfigEncoder2();

    static {
        EncoderRegistry.register(PropertyMaps.of(FieldTag.class, new FieldSpec(1, zzcw.DEFAULT)));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        // Passing a value of any other type makes this cast throw ClassCastException.
        ConfigMessage message = (ConfigMessage) value;
        throw null;
    }
}
